// Build helper run by maven-antrun-plugin at generate-sources (Java single-file source mode):
// jetifies the AARs built against the old support library, unzips every AAR's jars into
// target/classes and runs aapt once (R.java for the app and its libraries, resource APK).
// Args: target manifest appRes assets frameworkApk rSourceDir resourceApk extraPackages
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.*;
import java.nio.file.*;
import java.nio.file.attribute.FileTime;
import java.util.*;
import java.util.stream.*;
import java.util.zip.*;

@SuppressWarnings("deprecation")
public class AndroidBuild {
    /**
     * AAR file-name prefixes to jetify; startsWith means any version suffix after the prefix also
     * matches.
     */
    static final List<String> JETIFY = List.of("dagger-android-support-", "ratingdialog-");

    /**
     * a[7] is read unconditionally, so at least eight arguments are needed.
     */
    public static void main(String[] a) throws Exception {
        Path target = Path.of(a[0]), classes = target.resolve("classes"), libRes = target.resolve("aar-res");
        Path appRes = Path.of(a[2]), assets = Path.of(a[3]), apk = Path.of(a[6]);
        List<Path> aars;
        // Not recursive; sorted so the unpack order is stable, since later jars can overwrite
        // same-named files in target/classes.
        try (Stream<Path> s = Files.list(target.resolve("aar"))) {
            aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
        List<Path> resDirs = new ArrayList<>();
        for (Path aar : aars) {
            String name = aar.getFileName().toString();
            // name still comes from the original file, so the resource folder is the same whether
            // the AAR was jetified or not.
            if (JETIFY.stream().anyMatch(name::startsWith)) aar = jetify(aar, target.resolve("aar-jetified").resolve(name));
            // appcompat-1.0.0.aar maps to aar-res/appcompat-1.0.0; entries keep their res/ prefix,
            // hence the res subfolder checked below.
            Path res = libRes.resolve(name.replace(".aar", ""));
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        unzip(zip.getInputStream(e), classes);
                    } else if (n.startsWith("res/") && !e.isDirectory()) {
                        copy(zip.getInputStream(e), res.resolve(n));
                    }
                }
            }
            if (Files.isDirectory(res.resolve("res"))) resDirs.add(res.resolve("res"));
        }
        // Leftmost -S wins: the app first, then material before appcompat (and the rest).
        resDirs.sort(Comparator.comparing(p -> !p.toString().contains("/material-")));
        // False sorts first and the sort is stable, so [appcompat, core, material] becomes
        // [material, appcompat, core]; then the app's res goes ahead of all of them.
        resDirs.add(0, appRes);

        // --auto-add-overlay lets later -S folders add resources that the first folder lacks.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", a[1], "-I", a[4], "-J", a[5], "-F", a[6], "--extra-packages", a[7]));
        // This also changes the command string, so adding or removing the assets folder forces
        // aapt to run again.
        if (Files.isDirectory(assets)) cmd.addAll(List.of("-A", a[3]));
        for (Path r : resDirs) cmd.addAll(List.of("-S", r.toString()));

        // Skip aapt when the same command already ran on inputs older than its APK.
        Path stamp = target.resolve("aapt.cmd");
        List<Path> inputs = new ArrayList<>(List.of(Path.of(a[1]), appRes, assets, target.resolve("aar")));
        // Skips only if the APK exists, the stamp matches this exact command, and every input is
        // strictly older than the APK.
        if (Files.exists(apk) && Files.exists(stamp) && Files.readString(stamp).equals(cmd.toString())
                && newest(inputs) < Files.getLastModifiedTime(apk).toMillis()) return;
        Files.createDirectories(Path.of(a[5]));
        // Removed first so a failed run leaves no stamp and the next build runs aapt again.
        Files.deleteIfExists(stamp);
        int rc = new ProcessBuilder(cmd).inheritIO().start().waitFor();
        if (rc != 0) {
            Files.deleteIfExists(apk);
            throw new IllegalStateException("aapt failed: " + rc);
        }
        Files.writeString(stamp, cmd.toString());
    }

    /**
     * An existing output is returned as is, without comparing it to the input.
     */
    static Path jetify(Path in, Path out) throws IOException {
        if (Files.exists(out)) return out;
        Files.createDirectories(out.getParent());
        Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, false, null)
                .transform(Set.of(new FileMapping(in.toFile(), out.toFile())), false);
        return out;
    }

    /**
     * Skips folders, each jar's manifest, and files whose timestamp already equals the entry's, so
     * reruns leave unchanged classes alone.
     */
    static void unzip(InputStream jar, Path dir) throws IOException {
        try (ZipInputStream z = new ZipInputStream(jar)) {
            for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                Path to = dir.resolve(e.getName());
                if (e.isDirectory() || e.getName().equals("META-INF/MANIFEST.MF")
                        || (Files.exists(to) && Files.getLastModifiedTime(to).toMillis() == e.getTime())) continue;
                // Files.copy stops at the end of this entry and leaves z open for the next one.
                copy(z, to);
                // Copying sets the current time, so the entry time is restored here for the next
                // run's skip check.
                Files.setLastModifiedTime(to, FileTime.fromMillis(e.getTime()));
            }
        }
    }

    static void copy(InputStream in, Path to) throws IOException {
        Files.createDirectories(to.getParent());
        Files.copy(in, to, StandardCopyOption.REPLACE_EXISTING);
    }

    /**
     * Newest modification time in ms under the given paths, roots included; missing paths are
     * skipped, and 0 is returned when none exist.
     */
    static long newest(List<Path> paths) throws IOException {
        long t = 0;
        for (Path p : paths) {
            if (!Files.exists(p)) continue;
            try (Stream<Path> s = Files.walk(p)) {
                for (Path f : (Iterable<Path>) s::iterator) t = Math.max(t, Files.getLastModifiedTime(f).toMillis());
            }
        }
        return t;
    }
}
