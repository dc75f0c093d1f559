// Stand-in for Forge.
package net.minecraftforge.registries;

import java.util.Objects;

import net.minecraft.resources.ResourceLocation;

public class RegistryObject<T> {
    private final ResourceLocation name;
    T value;
    RegistryObject(ResourceLocation name) { this.name = name; }

    public T get() { return Objects.requireNonNull(value, () -> "Registry object not present: " + name); }
}
