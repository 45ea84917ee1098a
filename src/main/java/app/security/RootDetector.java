package app.security;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Base64;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.List;

/**
 * simple class to detect root and tampering
 *
 */
public class RootDetector {

  // exit when the build is signed with test keys
  private static void exitOnTestKeys() {
    String TAGS = Build.TAGS;
    // Build.TAGS may be null, hence the check before contains.
    if (TAGS != null && TAGS.contains("test-keys")) {
      // Ends the process with status 0 and does not return.
      System.exit(0);
    }
  }

  /**
   * checks for root and emulator applications
   *
   * @param context a context used to reach the package manager
   * @return true if such app(s) installed
   */
  public static boolean hasRootManagementApp(Context context) {

    List<ApplicationInfo> packages;
    PackageManager pm;
    pm = context.getPackageManager();

    // 0x00000080 == PackageManager.GET_META_DATA
    packages = pm.getInstalledApplications(0x00000080);

    // These are substring matches, so any package name containing a fragment counts. The first hit
    // returns true.
    for (ApplicationInfo packageInfo : packages) {
      String packageName = packageInfo.packageName;

      if (packageName.contains("supersu")
              || packageName.contains("eu.chainfire.supersu")
              || packageName.contains("com.noshufou.android.su")
              || packageName.contains("superuser")
              || packageName.contains("topjohn")
              || packageName.contains("genymotion")) {
        return true;
      }
    }
    return false;
  }

  // exit if any of the encoded, comma separated paths exists
  private static void exitOnListedFiles() {
    // The list is Base64 text. After decoding it is split on commas, so no entry may contain a
    // comma.
    String serializedPaths = "L3N5c3RlbS9hcHAvU3VwZXJ1c2VyL1N1cGVydXNlci5hcGssL3NiaW4vc3UsL3N5c3RlbS9iaW4vc3UsL3N5c3RlbS94YmluL3N1LC9kYXRhL2xvY2FsL3hiaW4vc3UsL2RhdGEvbG9jYWwvYmluL3N1LC9zeXN0ZW0vc2QveGJpbi9zdSwvc3lzdGVtL2Jpbi9mYWlsc2FmZS9zdSwvZGF0YS9sb2NhbC9zdSwvc3UvYmluL3N1LC9zeXN0ZW0vYmluL2dlbnliYXNlYmFuZA";
    byte[] decodedPaths = Base64.decode(serializedPaths, Base64.DEFAULT);
    String[] paths = new String(decodedPaths).split(",");

    for (String path : paths) {

      File su = new File(path);

      // The first existing path ends the process, and the remaining paths are not checked.
      if (su.exists()) {
        System.exit(0);
      }

    }

  }

  // exit if the encoded command prints any output
  private static void exitOnCommandOutput() {
    Process process = null;
    try {
      String commands = "L3N5c3RlbS9iaW4vd2hpY2gsc3U";
      byte[] decodedCommands = Base64.decode(commands, Base64.DEFAULT);
      String[] cmd = new String(decodedCommands).split(",");
      // The first element runs as the program and the rest as its arguments, with no shell
      // involved.
      process = Runtime.getRuntime().exec(cmd);

      BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()));

      String s;
      // Any line of output ends the process. If there is no output, or the command can't start,
      // execution continues.
      while ((s = in.readLine()) != null) {
        System.exit(0);
      }

    } catch (Throwable t) {
    } finally {
      if (process != null) {
        // The child process is destroyed whether reading finished or threw.
        process.destroy();
      }
    }
  }

  // exit if the encoded probe command prints any output
  private static void exitOnProbeOutput() {
    Process p = null;
    try {
      String commands = "ZnJpZGEtdHJhY2UsLVUsLWksb3BlbiwtTixjb20uYW5kcm9pZC5jaHJvbWU";
      byte[] decodedCommands = Base64.decode(commands, Base64.DEFAULT);
      String[] cmd = new String(decodedCommands).split(",");

      // Same pattern as exitOnCommandOutput: any output line ends the process, and any failure is
      // ignored.
      p = Runtime.getRuntime().exec(cmd);
      BufferedReader in = new BufferedReader(
              new InputStreamReader(p.getInputStream()));

      String s;
      while ((s = in.readLine()) != null) {
        System.exit(0);
      }

    } catch (Throwable t) {
    } finally {
      if (p != null) {
        p.destroy();
      }
    }

  }

  /**
   * run the checks that exit the process when they detect something
   */
  public static void runAllChecks() {
    // Each check can end the process, so later checks only run if the earlier ones found nothing.
    exitOnProbeOutput();
    exitOnListedFiles();
    exitOnCommandOutput();
    exitOnTestKeys();
  }

}
