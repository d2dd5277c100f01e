// Stand-in for Forge's ForgeConfigSpec: a config spec built by path, its values held in memory.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

public class ForgeConfigSpec {
    private boolean loaded;

    private ForgeConfigSpec(Map<List<String>, ConfigValue<?>> values, Map<List<String>, String> comments) {
        values.values().forEach(value -> value.spec = this);
    }

    /** Loads the spec's values (here: their defaults, held in memory); done when the config is registered. */
    public void load() {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public static class Builder {
        private final Map<List<String>, ConfigValue<?>> values = new LinkedHashMap<>();
        private final Map<List<String>, String> comments = new LinkedHashMap<>();
        private final List<String> currentPath = new ArrayList<>();
        private String pendingComment;

        /** The comment for the next section pushed or value defined. */
        public Builder comment(String... comment) {
            this.pendingComment = String.join("\n", comment);
            return this;
        }

        public Builder push(String path) {
            currentPath.addAll(split(path));
            takeComment(List.copyOf(currentPath));
            return this;
        }

        public Builder pop() {
            return pop(1);
        }

        public Builder pop(int count) {
            if (count > currentPath.size()) {
                throw new IllegalArgumentException("Attempted to pop " + count + " elements when we only had: " + currentPath);
            }
            for (int i = 0; i < count; i++) currentPath.remove(currentPath.size() - 1);
            return this;
        }

        public BooleanValue define(String path, boolean defaultValue) {
            List<String> fullPath = fullPath(path);
            BooleanValue value = new BooleanValue(fullPath, () -> defaultValue);
            values.put(fullPath, value);
            takeComment(fullPath);
            return value;
        }

        public ForgeConfigSpec build() {
            if (!currentPath.isEmpty()) {
                throw new IllegalStateException("Attempted to build config with an unbalanced push/pop: " + currentPath);
            }
            return new ForgeConfigSpec(values, comments);
        }

        private List<String> fullPath(String path) {
            List<String> full = new ArrayList<>(currentPath);
            full.addAll(split(path));
            return List.copyOf(full);
        }

        private void takeComment(List<String> path) {
            if (pendingComment != null) comments.put(path, pendingComment);
            pendingComment = null;
        }

        private static List<String> split(String path) {
            return Arrays.asList(path.split("\\."));
        }
    }

    public static class ConfigValue<T> implements Supplier<T> {
        private final Supplier<T> defaultSupplier;
        private T value;
        private ForgeConfigSpec spec;

        ConfigValue(List<String> path, Supplier<T> defaultSupplier) {
            this.defaultSupplier = defaultSupplier;
        }

        /** The value set last, or the default; refused before the spec is loaded. */
        @Override
        public T get() {
            checkLoaded();
            return value != null ? value : defaultSupplier.get();
        }

        public void set(T value) {
            checkLoaded();
            this.value = value;
        }

        private void checkLoaded() {
            if (spec == null || !spec.isLoaded()) throw new IllegalStateException("Cannot get config value before config is loaded.");
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(List<String> path, Supplier<Boolean> defaultSupplier) {
            super(path, defaultSupplier);
        }
    }
}
