// Stand-in for androidx's FileProvider, which no registry here serves: it shares files from the
// app's cache folder as content:// URIs whose path is the file's path below that folder.
package androidx.core.content;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.net.URLConnection;

/**
 * Lets other apps read files that the game saved in its cache folder.
 */
public class FileProvider extends ContentProvider {

    //Give the content URI of a file in the cache folder
    public static Uri getUriForFile(Context context, String authority, File file) {
        String cache = context.getCacheDir().getAbsolutePath(); //the shared folder
        String path = file.getAbsolutePath();
        if (!path.startsWith(cache + "/")) { //only the cache folder is shared
            throw new IllegalArgumentException("Not in the cache folder: " + file);
        }
        return new Uri.Builder().scheme("content").authority(authority).path(path.substring(cache.length())).build();
    }

    private File fileFor(Uri uri) {
        return new File(getContext().getCacheDir(), uri.getPath()); //the file behind the URI
    }

    @Override
    public String getType(Uri uri) {
        return URLConnection.guessContentTypeFromName(fileFor(uri).getName()); //type from the file name
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // The mode is ignored here, unlike androidx, which opens the file in the mode asked for.
        return ParcelFileDescriptor.open(fileFor(uri), ParcelFileDescriptor.MODE_READ_ONLY); //read access only
    }

    @Override
    public boolean onCreate() { return true; }

    /**
     * Gives null here, unlike androidx, which answers with the file's name and size.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) { return null; }

    @Override
    public Uri insert(Uri uri, ContentValues values) { return null; }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) { return 0; }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) { return 0; }

}
