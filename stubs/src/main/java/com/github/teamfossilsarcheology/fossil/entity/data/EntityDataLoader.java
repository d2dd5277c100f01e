// Stand-in for Fossils and Archeology Revival's EntityDataLoader: per-species data read from data/fossil/entity_info/<key>.json on the class path.
package com.github.teamfossilsarcheology.fossil.entity.data;

import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.PrehistoricEntityInfoAI;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class EntityDataLoader {
    public static final EntityDataLoader INSTANCE = new EntityDataLoader();
    private static final Gson GSON = new Gson();

    private final Map<String, Data> data = new ConcurrentHashMap<>();

    /** The data stored under the key, read once; a key without a file is an error. */
    public Data getData(String key) {
        return data.computeIfAbsent(key, EntityDataLoader::read);
    }

    private static Data read(String key) {
        String path = "data/fossil/entity_info/" + key + ".json";
        InputStream in = EntityDataLoader.class.getClassLoader().getResourceAsStream(path);
        if (in == null) {
            throw new IllegalArgumentException("No entity data " + path);
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            Data read = GSON.fromJson(reader, Data.class);
            if (read == null) {
                throw new IllegalArgumentException("Empty entity data " + path);
            }
            return read;
        } catch (IOException | JsonParseException e) {
            throw new IllegalArgumentException("Unreadable entity data " + path, e);
        }
    }

    /**
     * A species' data: ages in days, scale at birth and as an adult, maximum hunger and its
     * behaviour. Behaviour left out of the file is WALK, NONE (taming), TERRITORIAL, BASIC, DIURNAL.
     */
    public record Data(int adultAgeDays, int teenAgeDays, float minScale, float maxScale, int maxHunger,
            PrehistoricEntityInfoAI.Moving moving, PrehistoricEntityInfoAI.Taming taming,
            PrehistoricEntityInfoAI.Response response, PrehistoricEntityInfoAI.Attacking attacking,
            PrehistoricEntityInfoAI.Activity activity) {
        public Data {
            moving = moving == null ? PrehistoricEntityInfoAI.Moving.WALK : moving;
            taming = taming == null ? PrehistoricEntityInfoAI.Taming.NONE : taming;
            response = response == null ? PrehistoricEntityInfoAI.Response.TERRITORIAL : response;
            attacking = attacking == null ? PrehistoricEntityInfoAI.Attacking.BASIC : attacking;
            activity = activity == null ? PrehistoricEntityInfoAI.Activity.DIURNAL : activity;
        }
    }
}
