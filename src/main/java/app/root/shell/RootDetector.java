/*
 * Finds su and busybox by name and checks that su really grants root. findBinaryPaths builds its
 * search list from PATH followed by USUAL_DIRS, and keeps each existing file once. The two
 * availability checks only ask whether that list is empty. initRootTools runs the first hit with
 * "-c id" and reads its combined output before it waits for the exit code.
 */
package app.root.shell;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Looks for su and busybox in the directories of PATH and the usual places a phone's PATH may lack,
 * and asks su for root. Every call searches again; nothing is cached.
 */
public final class RootDetector {
    private static final String[] USUAL_DIRS = {"/sbin", "/system/xbin", "/su/bin", "/data/local/xbin", "/data/local/bin"};

    private RootDetector() {
    }

    /**
     * The full path of each file named binary in PATH's directories, then the usual ones, in that order.
     */
    public static List<String> findBinaryPaths(String binary) {
        List<String> dirs = new ArrayList<>();
        // When PATH is unset, only the usual directories are searched.
        String path = System.getenv("PATH");
        if (path != null) {
            dirs.addAll(Arrays.asList(path.split(File.pathSeparator)));
        }
        dirs.addAll(Arrays.asList(USUAL_DIRS));
        // A set keeps each path once, in search order, even where a directory is named twice.
        Set<String> paths = new LinkedHashSet<>();
        // Example: PATH "/sbin:/usr/bin" with su only in /sbin puts /sbin in dirs twice, yet the
        // result is just [/sbin/su]. Empty PATH entries, as between two colons, are skipped.
        for (String dir : dirs) {
            File file = new File(dir, binary);
            if (!dir.isEmpty() && file.isFile()) {
                paths.add(file.getPath());
            }
        }
        return new ArrayList<>(paths);
    }

    public static boolean isRootAvailable() {
        return !findBinaryPaths("su").isEmpty();
    }

    public static boolean isBusyboxAvailable() {
        return !findBinaryPaths("busybox").isEmpty();
    }

    /**
     * Runs the first su found as "su -c id": true when it exits 0 having printed uid=0.
     */
    public static boolean initRootTools() {
        List<String> su = findBinaryPaths("su");
        if (su.isEmpty()) {
            return false;
        }
        try {
            // Stderr is merged, so an error message counts as output and a single reader drains
            // both streams.
            Process process = new ProcessBuilder(su.get(0), "-c", "id").redirectErrorStream(true).start();
            // Closing stdin gives su end of input at once, so it cannot sit waiting for input.
            process.getOutputStream().close();
            // Output is read to the end before waitFor, so a child that fills its pipe is not left
            // blocked.
            String output = readAll(process.getInputStream());
            return process.waitFor() == 0 && output.contains("uid=0");
        } catch (IOException e) {
            return false;
        } catch (InterruptedException e) {
            // Restores the interrupt flag that InterruptedException cleared, so callers further up
            // still see it.
            Thread.currentThread().interrupt();
            return false;
        }
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toString();
    }
}
