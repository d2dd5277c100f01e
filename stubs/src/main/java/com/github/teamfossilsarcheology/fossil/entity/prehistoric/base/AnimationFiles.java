// Part of the Fossils stand-in (no Fossils counterpart): reads a creature's GeckoLib animation file from the class path and sorts its clips by category.
package com.github.teamfossilsarcheology.fossil.entity.prehistoric.base;

import com.github.teamfossilsarcheology.fossil.entity.animation.AnimationCategory;
import com.github.teamfossilsarcheology.fossil.entity.animation.AnimationHolder;
import com.github.teamfossilsarcheology.fossil.entity.animation.AnimationInfo;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.resources.ResourceLocation;
import software.bernie.geckolib.core.animation.Animation;
import software.bernie.geckolib.core.keyframe.BoneAnimation;
import software.bernie.geckolib.core.keyframe.event.data.CustomInstructionKeyframeData;
import software.bernie.geckolib.core.keyframe.event.data.ParticleKeyframeData;
import software.bernie.geckolib.core.keyframe.event.data.SoundKeyframeData;

/**
 * Reads a creature's animation JSON from the class path, caches the result for each file, and
 * groups its clips by the category their names map to.
 */
final class AnimationFiles {
    private static final Map<ResourceLocation, Map<String, AnimationInfo>> CACHE = new ConcurrentHashMap<>();

    private AnimationFiles() {
    }

    /**
     * The clips of assets/&lt;namespace&gt;/&lt;path&gt; by name, in file order: length from
     * "animation_length" (seconds, kept in ticks), looping when "loop" is true. A missing file has none.
     */
    static Map<String, AnimationInfo> clips(ResourceLocation file) {
        return CACHE.computeIfAbsent(file, AnimationFiles::read);
    }

    private static Map<String, AnimationInfo> read(ResourceLocation file) {
        String path = "assets/" + file.m_135827_() + "/" + file.m_135815_();
        InputStream in = AnimationFiles.class.getClassLoader().getResourceAsStream(path);
        if (in == null) {
            return Collections.emptyMap();
        }
        Map<String, AnimationInfo> clips = new LinkedHashMap<>();
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            JsonObject root = JsonParser.parseReader(reader).getAsJsonObject();
            JsonObject animations = root.has("animations") ? root.getAsJsonObject("animations") : new JsonObject();
            for (Map.Entry<String, JsonElement> entry : animations.entrySet()) {
                JsonObject clip = entry.getValue().getAsJsonObject();
                // A missing length gives zero, and only a loop of true loops, unlike GeckoLib,
                // which works out the length from the keyframes and also knows hold_on_last_frame.
                double seconds = clip.has("animation_length") ? clip.get("animation_length").getAsDouble() : 0.0D;
                boolean loop = clip.has("loop") && clip.get("loop").isJsonPrimitive()
                        && "true".equals(clip.get("loop").getAsString());
                clips.put(entry.getKey(), new AnimationInfo(clip(entry.getKey(), seconds * 20.0D,
                        loop ? Animation.LoopType.LOOP : Animation.LoopType.PLAY_ONCE)));
            }
        } catch (IOException | RuntimeException e) {
            throw new IllegalStateException("Unreadable animation file " + path, e);
        }
        return Collections.unmodifiableMap(clips);
    }

    /** Holders for every category that has at least one clip. */
    static Map<AnimationCategory, AnimationHolder> byCategory(Map<String, AnimationInfo> clips) {
        Map<AnimationCategory, AnimationHolder> holders = new LinkedHashMap<>();
        for (Map.Entry<String, AnimationInfo> entry : clips.entrySet()) {
            AnimationCategory category = AnimationCategory.of(entry.getKey());
            if (category != AnimationCategory.NONE) {
                holders.computeIfAbsent(category, AnimationHolder::new).add(entry.getValue());
            }
        }
        return holders;
    }

    /** A zero-length clip with no bones or keyframes. */
    static Animation emptyClip(String name) {
        return clip(name, 0.0D, Animation.LoopType.PLAY_ONCE);
    }

    /**
     * Clips hold no bones or keyframes, unlike GeckoLib's own loader, which reads them from the
     * file.
     */
    private static Animation clip(String name, double lengthTicks, Animation.LoopType loop) {
        return new Animation(name, lengthTicks, loop, new BoneAnimation[0], new Animation.Keyframes(
                new SoundKeyframeData[0], new ParticleKeyframeData[0], new CustomInstructionKeyframeData[0]));
    }
}
