/*
 * Manages the directory named by PATH for tests: install writes executable sh scripts into it and
 * clear empties it.
 */
package app.root.shell;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The one directory that surefire gives the tests as PATH: the tests put small su and busybox
 * scripts in it, and empty it again.
 */
public final class TestBin {
    /**
     * PATH is taken whole as one directory, so here it must name a single directory.
     */
    public static final File DIR = new File(System.getenv("PATH"));

    /** An su that answers "su -c id" as root. */
    public static final String ROOT_SU = "[ \"$*\" = \"-c id\" ] && echo 'uid=0(root) gid=0(root)'";

    private TestBin() {
    }

    public static void clear() {
        // mkdirs comes first, so a run where the directory does not exist yet still has somewhere
        // to list and write.
        DIR.mkdirs();
        for (File file : DIR.listFiles()) {
            file.delete();
        }
    }

    /** Writes an executable sh script and returns its path. */
    public static String install(String name, String body) throws IOException {
        File file = new File(DIR, name);
        Files.write(file.toPath(), ("#!/bin/sh\n" + body + "\n").getBytes(StandardCharsets.UTF_8));
        // Execute permission lets ProcessBuilder run the script directly, with its shebang
        // choosing /bin/sh; writing an existing name replaces the old script.
        file.setExecutable(true);
        return file.getPath();
    }
}
