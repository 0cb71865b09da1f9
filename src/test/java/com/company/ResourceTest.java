/*
 * Tests a resource-lookup class against this project's own files and against fixed path lists. The
 * load, file and directory lookups take names relative to ROOT, and the results are compared with
 * paths resolved from it. The list-matching and tree-splitting tests use fixed Path values or a
 * JUnit temporary directory, so they do not depend on the project layout.
 */
package com.company;

import static org.junit.jupiter.api.Assertions.*;

import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// Surefire runs in the project's root, so user.dir holds this project's own tree.
class ResourceTest {
    private static final Path ROOT = Path.of(System.getProperty("user.dir"));

    @Test
    void loadTriesFileThenDirectoryThenThrows() throws Exception {
        // pom.xml is a file and src/main a directory here, so these three cases cover the file
        // result, the directory result and the no-match exception in turn.
        assertEquals(ROOT.resolve("pom.xml"), Resource.load("pom.xml"));
        assertEquals(ROOT.resolve("src/main"), Resource.load("src/main"));
        assertThrows(FileNotFoundException.class, () -> Resource.load("no-such-name"));
    }

    @Test
    void findFileAndFindDirectoryKeepToTheirKind() throws Exception {
        // A bare last name, with no directory part, is enough to find the file.
        assertTrue(Files.isRegularFile(Resource.findFile("Resource.java")));
        assertThrows(FileNotFoundException.class, () -> Resource.findFile("src/main"));
        assertTrue(Files.isDirectory(Resource.findDirectory("src/main")));
        assertThrows(FileNotFoundException.class, () -> Resource.findDirectory("pom.xml"));
    }

    @Test
    void findInListMatchesWholeElementsLastNameOrExactPath() throws Exception {
        Path data = Path.of("a/b/data.txt");
        List<Path> in = List.of(Path.of("x/y"), data);
        assertEquals(data, Resource.findInList("a/b", in));
        assertEquals(data, Resource.findInList("b/data.txt", in));
        assertEquals(data, Resource.findInList("a.txt", in));
        assertEquals(data, Resource.findInList("a/b/data.txt", in));
        // d is only the start of the element data.txt, so part of an element does not match.
        assertThrows(FileNotFoundException.class, () -> Resource.findInList("a/b/d", in));
    }

    @Test
    void getDirectoriesSplitsTreeAndSkipsUnreadable(@TempDir Path tmp) throws Exception {
        Files.createDirectories(tmp.resolve("d/e"));
        Files.createFile(tmp.resolve("d/e/f.txt"));
        Files.createFile(tmp.resolve("g.txt"));
        // The key holds every directory below tmp, the value every file, at any depth, with tmp
        // itself in neither.
        var tree = Resource.getDirectories(tmp, new ArrayList<>(), new ArrayList<>());
        assertEquals(Set.of(tmp.resolve("d"), tmp.resolve("d/e")), Set.copyOf(tree.getKey()));
        assertEquals(Set.of(tmp.resolve("d/e/f.txt"), tmp.resolve("g.txt")), Set.copyOf(tree.getValue()));

        // A root that does not exist gives two empty lists, not an exception.
        var missing = Resource.getDirectories(tmp.resolve("none"), new ArrayList<>(), new ArrayList<>());
        assertTrue(missing.getKey().isEmpty() && missing.getValue().isEmpty());
    }
}
