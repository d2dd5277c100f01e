// Stand-in for Forge's ForgeConfigSpec: a config spec of values held in memory.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class ForgeConfigSpec {
    private boolean loaded;

    private ForgeConfigSpec(List<ConfigValue<?>> values) {
        values.forEach(value -> value.spec = this);
    }

    /** Loads the spec's values (here: their defaults, held in memory); done when the config is registered. */
    public void load() {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public static class Builder {
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private int depth;

        /** Comments only document the config file, which this stand-in does not write. */
        public Builder comment(String... comment) {
            return this;
        }

        public Builder push(String path) {
            depth++;
            return this;
        }

        public Builder pop() {
            if (depth == 0) {
                throw new IllegalArgumentException("pop() without a push()");
            }
            depth--;
            return this;
        }

        public BooleanValue define(String path, boolean defaultValue) {
            BooleanValue value = new BooleanValue(() -> defaultValue);
            values.add(value);
            return value;
        }

        public ForgeConfigSpec build() {
            if (depth != 0) {
                throw new IllegalStateException("Attempted to build config with an unbalanced push/pop");
            }
            return new ForgeConfigSpec(values);
        }
    }

    public static class ConfigValue<T> implements Supplier<T> {
        private final Supplier<T> defaultSupplier;
        private T value;
        private ForgeConfigSpec spec;

        ConfigValue(Supplier<T> defaultSupplier) {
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
        BooleanValue(Supplier<Boolean> defaultSupplier) {
            super(defaultSupplier);
        }
    }
}
