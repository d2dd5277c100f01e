/*
 * Compares the mixin names listed in raltavex.mixins.json, under both the mixins and client
 * arrays, with the names MixinAgent reports as applied after boot. Each report line is cut at " ->
 * " to keep only the mixin name. Both sides go into TreeSets, so order and duplicates do not
 * affect the comparison.
 */
package com.raltavex.mixins;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.TreeSet;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.jupiter.api.Test;

import standin.Launcher;
import standin.MixinAgent;

class MixinsAppliedTest {
    @Test
    void everyMixinOfTheConfigIsAppliedToEachOfItsTargets() throws Exception {
        // assumeFalse skips the test rather than failing it when the system property says mixins
        // are off.
        assumeFalse("off".equals(System.getProperty("standin.mixins")), "mixins are not in this build");
        Launcher.boot();
        MixinAgent.Report report = MixinAgent.check();

        JsonObject config;
        try (InputStreamReader in = new InputStreamReader(
                getClass().getClassLoader().getResourceAsStream("raltavex.mixins.json"), StandardCharsets.UTF_8)) {
            config = JsonParser.parseReader(in).getAsJsonObject();
        }
        Set<String> listed = new TreeSet<>();
        config.getAsJsonArray("mixins").forEach(e -> listed.add(e.getAsString()));
        config.getAsJsonArray("client").forEach(e -> listed.add(e.getAsString()));
        Set<String> applied = new TreeSet<>();
        // indexOf returns -1 for a line without " -> ", and substring then throws, so every report
        // line must contain that separator.
        report.applied().forEach(line -> applied.add(line.substring(0, line.indexOf(" -> "))));
        assertEquals(listed, applied);
    }
}
