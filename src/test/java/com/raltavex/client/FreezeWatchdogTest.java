package com.raltavex.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.Launcher;

/**
 * The watchdog the client start installs writes a thread dump to the game folder's logs once the client has
 * not ticked for 45 s; ticks keep it away. It polls every 10 s, so this test takes about 55 to 65 s.
 */
class FreezeWatchdogTest {
    @BeforeAll
    static void boot() {
        Launcher.boot();
    }

    private static List<Path> dumps(Path logs) throws IOException {
        if (!Files.isDirectory(logs)) return List.of();
        try (Stream<Path> files = Files.list(logs)) {
            return files.filter(p -> p.getFileName().toString().startsWith("raltavex-freeze-")).toList();
        }
    }

    @Test
    void aClientThatStopsTickingGetsAThreadDump(@TempDir Path gameDir) throws Exception {
        String gameDirBefore = System.getProperty("standin.gameDir");
        System.setProperty("standin.gameDir", gameDir.toString());
        Path logs = gameDir.resolve("logs");
        Minecraft minecraft = Clients.client();
        try {
            // The game runs for 10 s, longer than a poll: its ticks keep the watchdog quiet.
            long runUntil = System.currentTimeMillis() + 10_000;
            while (System.currentTimeMillis() < runUntil) {
                minecraft.m_91398_();
                Thread.sleep(50);
            }
            minecraft.m_91398_();
            long frozenAt = System.currentTimeMillis();
            assertEquals(List.of(), dumps(logs), "a dump while the client ticks");

            // Then it freezes: the first poll 45 s or more after the last tick writes the dump.
            List<Path> dumps = dumps(logs);
            while (dumps.isEmpty() && System.currentTimeMillis() - frozenAt < 60_000) {
                Thread.sleep(100);
                dumps = dumps(logs);
            }
            long after = System.currentTimeMillis() - frozenAt;
            assertEquals(1, dumps.size(), "dumps " + after + " ms after the last tick: " + dumps);
            assertTrue(after >= 45_000, "dumped " + after + " ms after the last tick");
            Path dump = dumps.get(0);
            assertTrue(dump.getFileName().toString().matches("raltavex-freeze-\\d{4}-\\d\\d-\\d\\d_\\d\\d-\\d\\d-\\d\\d\\.txt"), dump.toString());
            Thread.sleep(500); // let the write finish
            String text = Files.readString(dump);
            Matcher idle = Pattern.compile("has not ticked for (\\d+) seconds").matcher(text);
            assertTrue(idle.find(), text);
            int seconds = Integer.parseInt(idle.group(1));
            assertTrue(seconds >= 45 && seconds <= 56, "idle " + seconds + " s");
            assertTrue(text.contains("\"Raltavex-FreezeWatchdog\"") && text.contains("\"" + Thread.currentThread().getName() + "\""), text);
        } finally {
            minecraft.m_91398_();
            if (gameDirBefore == null) System.clearProperty("standin.gameDir");
            else System.setProperty("standin.gameDir", gameDirBefore);
        }
    }
}
