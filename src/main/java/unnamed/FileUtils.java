/*
 * Static file helpers: copying a single file or directory entry, deleting a tree bottom-up,
 * splitting a file name around its last dot, and joining a relative path onto a base unless it is
 * rooted.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import kotlin.io.FileWalkDirection;

public class FileUtils extends DefaultSupport {
    public FileUtils() {
        super(0);
    }

    /**
     * An existing target is deleted first; File.delete fails on a non-empty directory, which ends
     * in FileBackedCache. For a directory source only the target directory itself is created and
     * the method returns without copying contents.
     */
    public static void copyRecursively(File source, File target) throws IOException {
        if (!source.exists()) {
            throw new DefaultFileSource(source, null, "The source file doesn't exist.", 2, null);
        }
        if (target.exists() && !target.delete()) {
            throw new FileBackedCache(source, target, "Tried to overwrite the destination, but failed to delete it.");
        }
        if (source.isDirectory()) {
            if (!target.mkdirs()) {
                throw new FileCopyException(source, target, "Failed to create target directory.");
            }
            return;
        }
        // The result of mkdirs is ignored; a missing parent shows up when the output stream is
        // opened.
        File parentFile = target.getParentFile();
        if (parentFile != null) {
            parentFile.mkdirs();
        }
        // Output is closed before input; on a failure closeFinally closes each stream with the
        // original throwable, which is then rethrown.
        FileInputStream input = new FileInputStream(source);
        try {
            FileOutputStream output = new FileOutputStream(target);
            try {
                ActivityUtils.copyStream(input, output);
            } catch (Throwable throwable) {
                ChatHelper.closeFinally(output, throwable);
                throw throwable;
            }
            output.close();
        } catch (Throwable throwable) {
            ChatHelper.closeFinally(input, throwable);
            throw throwable;
        }
        input.close();
    }

    /**
     * Children are visited before their directory so directories are empty when deleted. A failure
     * does not stop the walk, because delete runs before allDeleted is checked, and an entry that
     * is already gone counts as deleted.
     */
    public static boolean deleteRecursively(File file) {
        FileWalkDirection direction = FileWalkDirection.BOTTOM_UP;
        FileTreeWalk walk = new FileTreeWalk(file, direction, null, null, null, 0, 32, null);
        AbstractIterator iterator = new FileTreeWalkIterator(walk);
        boolean allDeleted = true;
        while (iterator.hasNext()) {
            File entry = (File) iterator.next();
            allDeleted = (entry.delete() || !entry.exists()) && allDeleted;
        }
        return allDeleted;
    }

    /**
     * Text after the last dot, or an empty string without one: "a.tar.gz" gives "gz".
     */
    public static String getExtension(File file) {
        String name = file.getName();
        return TextUtils2.substringAfterLast('.', name, "");
    }

    /**
     * Drops the last dot and what follows: "a.tar.gz" gives "a.tar"; a name without a dot is
     * returned as is.
     */
    public static String getNameWithoutExtension(File file) {
        String name = file.getName();
        int index = TextUtils2.lastIndexOfString(6, name, ".");
        if (index == -1) {
            return name;
        }
        return name.substring(0, index);
    }

    /**
     * Returns relative unchanged when it has a root; otherwise appends it to file's path, adding a
     * separator unless the base is empty or already ends with one. On Unix, base "/tmp" and "a/b"
     * give "/tmp/a/b", while "/etc" is returned as "/etc".
     */
    public static File resolve(File file, String relative) {
        File relativeFile = new File(relative);
        String path = relativeFile.getPath();
        char sep = File.separatorChar;
        // Length of the root part of the relative path; a rooted path is returned unchanged.
        int rootLength = 0;
        int first = TextUtils2.indexOfChar(path, sep, 0, 4);
        if (first == 0) {
            // Two leading separators start a root that covers the next two names and their
            // separators.
            if (path.length() > 1 && path.charAt(1) == sep) {
                int second = TextUtils2.indexOfChar(path, sep, 2, 4);
                if (second >= 0) {
                    int third = TextUtils2.indexOfChar(path, sep, second + 1, 4);
                    rootLength = third >= 0 ? third + 1 : path.length();
                } else {
                    rootLength = 1;
                }
            } else {
                rootLength = 1;
            }
        } else if (first > 0 && path.charAt(first - 1) == ':') {
            rootLength = first + 1;
        } else if (first == -1 && TextUtils2.endsWithChar(path, ':')) {
            rootLength = path.length();
        }
        if (rootLength > 0) {
            return relativeFile;
        }
        String base = file.toString();
        if (base.length() == 0 || TextUtils2.endsWithChar(base, sep)) {
            return new File(base + relativeFile);
        }
        return new File(base + sep + relativeFile);
    }
}
