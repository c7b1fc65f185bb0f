/*
 * Static helpers for reading and writing text in files and Android assets. writeString calls
 * createFile when the target is missing, and createFile calls ensureParentDir so that missing
 * parent directories exist before the file is created. readText copies a character stream into a
 * string through an 8 KB buffer, and readAsset reads line by line. Failures are caught and printed
 * instead of thrown, so callers see them only as a false or null result, or as a partial string
 * from readAsset. No state is shared between calls.
 */
package app.util3;

import android.content.Context;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.io.StringWriter;

/**
 * 文件操作助手
 *
 */
public class FileUtils {
    // 递归删除目录下的所有文件及子目录下所有文件
    public static void deleteRecursive(File fileOrDirectory) {
        if (!fileOrDirectory.exists()) { // 如果所删除的文件不存在
            return;
        }

        // Children are deleted first, depth first, because a directory can only be removed once it
        // is empty. listFiles returns null on an I/O error, and that case skips the loop.
        if (fileOrDirectory.isDirectory()) {
            File[] files = fileOrDirectory.listFiles();
            if (files != null && files.length > 0) {
                for (int i = 0; i < files.length; i++) {
                    deleteRecursive(files[i]);
                }
            }
        }

        // Deletes the file or the now-emptied directory. The boolean result is ignored, so a
        // failed delete is not reported.
        fileOrDirectory.delete();
    }

    /**
     * Returns true only when the number of chars copied equals content.length(). With append set,
     * the existing file contents are kept and content is written after them.
     */
    public static boolean writeString(File file, String content, boolean append) {
        boolean isSuccess = false;
        BufferedReader reader = null;
        BufferedWriter writer = null;
        try {
            // The result of createFile is ignored here. The exists() check below decides whether
            // writing happens, so a file that cannot be created yields false without an exception.
            if (!file.exists()) {
                createFile(file);
            }
            int writeLen = 0;
            if (file.exists()) {
                reader = new BufferedReader(new StringReader(content));
                writer = new BufferedWriter(new FileWriter(file, append));
                int readLen;
                char[] buffer = new char[8 * 1024]; // read 8KB
                while ((readLen = reader.read(buffer, 0, buffer.length)) != -1) {
                    writer.write(buffer, 0, readLen);
                    writeLen += readLen;
                }
                writer.flush();
            }
            // For example, a 20000-char string is copied in three reads of 8192, 8192 and 3616
            // chars, which gives writeLen 20000 and a true result.
            if (content.length() == writeLen) {
                isSuccess = true;
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closing the writer also flushes it. Close errors are printed but do not change the
            // returned result.
            try {
                if (writer != null) {
                    writer.close();
                }
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException e2) {
                e2.printStackTrace();
            }
        }
        return isSuccess;
    }

    /** Create parent dir if it not exists. */
    public static boolean ensureParentDir(final File file) {
        // Returns true when the file itself or its parent already exists. Otherwise it returns the
        // result of mkdirs, which creates the whole missing parent chain.
        if (file.exists()) {
            return true;
        } else {
            final File parentDirFile = file.getParentFile();
            if (parentDirFile.exists()) {
                return true;
            } else {
                return parentDirFile.mkdirs();
            }
        }
    }

    /**
     * Returns true if the file already existed or was newly created. It returns false if the
     * parent directory could not be made, or if createNewFile returned false or threw.
     */
    public static boolean createFile(File file) {
        boolean result;
        result = ensureParentDir(file);
        if (result && !file.exists()) {
            try {
                result = file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                result = false;
            }
        }
        return result;
    }

    /**
     * Reads with the platform default charset.
     */
    public static String readText(File file) {
        return readText(file, null);
    }

    /**
     * Returns null when the file does not exist or any read error occurs. An unknown encoding name
     * raises an IOException subtype, which is caught, so it also yields null.
     */
    public static String readText(File file, String encoding) {
        String result = null;
        if (file.exists()) {
            StringWriter writer = new StringWriter();
            char[] buffer = new char[8 * 1024]; // read 8KB
            int c = 0;
            InputStreamReader reader = null;
            BufferedReader bufferedReader = null;
            BufferedWriter bufferedWriter = null;
            try {
                if (encoding == null) {
                    reader = new InputStreamReader(new FileInputStream(file));
                } else {
                    reader = new InputStreamReader(new FileInputStream(file), encoding);
                }
                bufferedReader = new BufferedReader(reader);
                bufferedWriter = new BufferedWriter(writer);
                while ((c = bufferedReader.read(buffer, 0, buffer.length)) != -1) {
                    bufferedWriter.write(buffer, 0, c);
                }
                bufferedWriter.flush();
                result = writer.toString();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    // Closing runs from the outer wrappers inward, and the StringWriter is closed
                    // last. Its text was already captured into result before this point.
                    if (bufferedWriter != null) {
                        bufferedWriter.close();
                    }
                    if (bufferedReader != null) {
                        bufferedReader.close();
                    }
                    if (reader != null) {
                        reader.close();
                    }
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    /**
     * Lines are appended without their terminators, so an asset holding "a\nb" comes back as "ab".
     * On any failure the text read so far, possibly empty, is returned instead of null.
     */
    public static String readAsset(Context context, String fileName) {
        StringBuilder sb = new StringBuilder();
        BufferedReader bfr = null;
        try {
            InputStreamReader isr = new InputStreamReader(context.getAssets().open(fileName));
            bfr = new BufferedReader(isr);
            String line = null;
            while ((line = bfr.readLine()) != null) {
                sb.append(line);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (bfr != null) {
                try {
                    bfr.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return sb.toString();
    }
}
