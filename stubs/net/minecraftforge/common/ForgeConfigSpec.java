// Stand-in for Forge's ForgeConfigSpec: values that hold their defaults and read once registered.
package net.minecraftforge.common;

public class ForgeConfigSpec {

    /** Set once registered through ModLoadingContext. */
    public boolean loaded;

    public static class Builder {

        private final ForgeConfigSpec spec = new ForgeConfigSpec();

        /**
         * Paths are dropped here, so entries are not grouped into sections as in Forge.
         */
        public Builder push(String path) {
            return this;
        }

        public Builder pop() {
            return this;
        }

        public Builder comment(String... lines) {
            return this;
        }

        public BooleanValue define(String path, boolean value) {
            return hold(new BooleanValue(), value);
        }

        /**
         * Min and max are ignored here; Forge's checks values against the range.
         */
        public IntValue defineInRange(String path, int value, int min, int max) {
            return hold(new IntValue(), value);
        }

        public DoubleValue defineInRange(String path, double value, double min, double max) {
            return hold(new DoubleValue(), value);
        }

        public ForgeConfigSpec build() {
            return spec;
        }

        private <T, V extends ConfigValue<T>> V hold(V holder, T value) {
            holder.spec = spec;
            holder.value = value;
            return holder;
        }
    }

    public static class ConfigValue<T> {

        ForgeConfigSpec spec;
        T value;

        public T get() {
            if (!spec.loaded) {
                throw new IllegalStateException("Cannot get config value before config is loaded");
            }
            return value;
        }

        /** Host side. */
        public void set(T value) {
            this.value = value;
        }
    }

    public static class IntValue extends ConfigValue<Integer> {}

    public static class DoubleValue extends ConfigValue<Double> {}

    public static class BooleanValue extends ConfigValue<Boolean> {}
}
