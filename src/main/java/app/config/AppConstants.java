/*
 * Holds app-wide values, including the FileProvider authority, built as
 * "com.example.app.fileprovider".
 */
package app.config;

/**
 * 应用常量
 */
public class AppConstants {

    public static String placeholder = "";
    /** FileProvider 的 authority */
    public static String fileProviderAuthority = String.format("%1$s.fileprovider", "com.example.app");

}
