/*
 * Builds the file-system locations used for backups: a public Documents folder, a DnsChangerBackup
 * folder inside it, a time-stamped backup file name, and a FileProvider URI for the folder.
 * getBackupDirectory depends on getDocumentsDirectory, and both create missing folders on every
 * call. getBackupFile and getBackupUri therefore also make sure the folders exist. No state is
 * kept between calls.
 */
package com.galvenix.dnschanger.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import androidx.core.content.FileProvider;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class BackupUtils {

    public static String getBackupLocationLabel() {
        // A fixed prefix followed by the two folder names. Because both getters run mkdirs,
        // building this label also creates the folders.
        return "\uD83D\uDCC2\u2026" + getDocumentsDirectory().getName() +"/"+getBackupDirectory().getName();
    }
    public static String createBackupFileName() {
        String myFileName = "backup_";
        // The pattern gives day, three-letter month, year, then 12-hour time with an AM/PM marker,
        // in the US locale. Two calls within the same second return the same name.
        @SuppressLint("SimpleDateFormat") SimpleDateFormat timeStampFormat = new SimpleDateFormat("ddMMMyyyy_hhmmssa",                                                                        Locale.US);
        String date = timeStampFormat.format(Calendar.getInstance().getTime());
        myFileName+=date+".dcb";
        return myFileName;
    }

    public  static File getBackupFile(){
        return new File(getBackupDirectory()+ File.separator+createBackupFileName());
    }
    private static File getDocumentsDirectory(){
        File subFolder =  Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
        // Before API 29 the path is built from the external storage root plus "Documents", instead
        // of the public Documents directory.
        if (!AppUtils.isApi29OrLater()){
            subFolder = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "Documents");
        }

        if (!subFolder.exists()){
            subFolder.mkdirs();
        }
        return subFolder;
    }
    public static File getBackupDirectory(){
        File subFolder = new File(getDocumentsDirectory().getAbsolutePath()+File.separator+"DnsChangerBackup");
        if (!subFolder.exists()){
            subFolder.mkdirs();
        }
        return subFolder;
    }

    /**
     * Returns a URI for a directory rather than a file. It uses the backup folder when it exists
     * and the Documents folder otherwise. The authority is the package name plus ".fileprovider",
     * so it has to match the app's FileProvider declaration.
     */
    public  static Uri getBackupUri(Context context){
        File backupDirectory = getBackupDirectory();
        File documentDirectory = getDocumentsDirectory();
        File fileDirectory = documentDirectory;
        if (backupDirectory.exists()){
            fileDirectory = backupDirectory;
        }
        return FileProvider.getUriForFile(context, context.getPackageName()+".fileprovider",fileDirectory);

    }
}
