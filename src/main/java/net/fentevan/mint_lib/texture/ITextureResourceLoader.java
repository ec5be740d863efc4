package net.fentevan.mint_lib.texture;

import java.io.IOException;
import java.io.InputStream;

import net.minecraft.resources.ResourceLocation;

/**
 * A functional interface to abstract resource loading.
 * This allows the TextureGenerator to be decoupled from any specific mod loader or environment.
 */
@FunctionalInterface
public interface ITextureResourceLoader {
    /**
     * Gets an InputStream for a given resource location.
     * @param resourceLocation The location of the resource to load.
     * @return An InputStream for the resource, or null if not found.
     * @throws IOException If an I/O error occurs.
     */
    InputStream getResource(ResourceLocation resourceLocation) throws IOException;
}
