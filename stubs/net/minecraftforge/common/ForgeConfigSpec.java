// Forge 的替身（stand-in），不是 Forge 本身：配置规格；读写配置文件是 Forge 的事，这里取默认值
package net.minecraftforge.common;

public class ForgeConfigSpec {

    public static class Builder {

        public Builder comment(String comment) {
            return this;
        }

        public IntValue defineInRange(String path, int defaultValue, int min, int max) {
            // Always the default; Forge loads the value from the config file.
            return new IntValue(defaultValue);
        }

        public ForgeConfigSpec build() {
            return new ForgeConfigSpec();
        }
    }

    public static class IntValue {
        private final int value;

        IntValue(int value) {
            this.value = value;
        }

        public Integer get() {
            return value;
        }
    }
}
