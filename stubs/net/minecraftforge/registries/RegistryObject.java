// Stand-in for Forge.
package net.minecraftforge.registries;

import java.util.Objects;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;

public class RegistryObject<T> {
	private final ResourceLocation id;
	private final Registry<? super T> registry;

	RegistryObject(ResourceLocation id, Registry<? super T> registry) {
		this.id = id;
		this.registry = registry;
	}

	public ResourceLocation getId() {
		return id;
	}

	/**
	 * Looks up each call; Forge's keeps the value.
	 */
	@SuppressWarnings("unchecked")
	public T get() {
		return (T) Objects.requireNonNull(registry.get(id), () -> "Registry Object not present: " + id);
	}
}
