package LanraVio;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

/**
 * The crontab files that the crontab stand-in keeps in $CRONTAB_DIR, for tests to lay and read.
 */
public class Crontabs {
    public static final String ME = System.getProperty("user.name");

    public static File file(String user) {
        return new File(System.getenv("CRONTAB_DIR"), user);
    }

    /** Removes every crontab. */
    public static void clear() {
        File[] files = file("x").getParentFile().listFiles();
        for (int i = 0; files != null && i < files.length; i++)
            files[i].delete();
    }

    public static void write(String user, String... lines) throws IOException {
        file(user).getParentFile().mkdirs();
        Files.write(file(user).toPath(), Arrays.asList(lines));
    }

    public static List<String> read(String user) throws IOException {
        return Files.readAllLines(file(user).toPath());
    }
}
