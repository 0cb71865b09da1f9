/*
 * Finds a file or directory under the process working directory whose path matches a search
 * string. Each lookup walks the whole tree again, collecting directories and regular files into
 * two separate lists, then picks a match from one of them. Lookups search files first and fall
 * back to directories.
 */
package com.company;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.StreamSupport;

public class Resource {
    private static File workFileDir = new File(System.getProperty("user.dir"));
    static {
        // A missing working directory only prints a stack trace, so the class still loads.
        try {
            if(workFileDir.exists() && workFileDir.isDirectory()) {
            }else {
                throw new FileNotFoundException("Cant find file: "+workFileDir.getAbsolutePath());
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

    }


    /**
     * A failed file search prints its trace before the directory search runs, and that search may
     * throw.
     */
    public static Path load(String resourceName) throws FileNotFoundException {
        try {
            return findFile(resourceName);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return findDirectory(resourceName);
    }

    public static Path findFile(String searchTerm) throws FileNotFoundException {
        return findInList(searchTerm, getWorkingDirectories().getValue());
    }
    public static Path findDirectory(String searchTerm) throws FileNotFoundException {
        return findInList(searchTerm, getWorkingDirectories().getKey());
    }
    public static Path findInList(String search, Collection<Path> in) throws FileNotFoundException {
        // Path startsWith and endsWith compare whole name elements, so "conf" matches "conf/a.yml"
        // but not "config/a.yml". The contains test applies to the last element only, where
        // "config.yml" contains "conf". If several paths qualify, any one may be returned.
        var any = in.stream()
                .filter(item -> item.startsWith(search)
                || item.endsWith(search)
                || item.getFileName().toString().contains(search)
                || Objects.equals(search, item.toString()))
                .findAny();

        return any.orElseThrow(FileNotFoundException::new);
    }




    public static Map.Entry<List<Path>,List<Path>> getWorkingDirectories() {
        return getDirectories(workFileDir.toPath(), new ArrayList<>(), new ArrayList<>());
    }

    // Walks the tree recursively; key holds directories, value holds regular files.
    public static Map.Entry<List<Path>,List<Path>> getDirectories(Path location, List<Path> directoryList, List<Path> fileList) {

        try (DirectoryStream<Path> pathDirectoryStream = Files.newDirectoryStream(location)) {
            // Each entry is first added as a file, and directories are moved out before the
            // recursion runs, so the two lists never share an entry.
            StreamSupport.stream(pathDirectoryStream.spliterator(), false)
                    .peek(fileList::add)
                    .filter(item -> item.toFile().isDirectory())
                    .peek(directoryList::add)
                    .peek(fileList::remove)
                    .forEach(item -> getDirectories(item, directoryList, fileList));
        } catch (IOException e) {
            // An unreadable directory is skipped along with its subtree, and the walk goes on.
            System.err.println(e.getLocalizedMessage());
        }

        return Map.entry(directoryList, fileList);
    }
}
