/*
 * Tests TextureGenerator, which repaints a greyscale mask with source textures chosen by each
 * pixel's red value. In custom mode the sources come from an ID-to-file map; in automated mode
 * they come from names in a registry name, looked up through a resource loader. Each test writes
 * small PNGs into a temporary folder, runs the generator and compares the output's ARGB pixels.
 * The last test checks that missing or wrong settings for a mode throw IllegalStateException.
 */
package net.fentevan.mint_lib.texture;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.fentevan.mint_lib.texture.TextureGenerator.GenerationMode;
import net.fentevan.mint_lib.texture.TextureGenerator.TextureType;
import net.minecraft.resources.ResourceLocation;

class TextureGeneratorTest {
    /**
     * These are distinct colours for the three source textures, so each output pixel shows which
     * source it came from.
     */
    private static final int OAK = 0xFFAA8855;
    private static final int OAK_LOG = 0xFF6B5030;
    private static final int STONE = 0xFF808080;

    /**
     * JUnit gives each test a fresh folder, and both load and png resolve paths against it.
     */
    @TempDir
    Path folder;

    @Test
    void customModeMapsEachRedIdToItsSourceTilingByModulo() throws IOException {
        // A 4x2 mask with its pixels given row by row: reds of 15, 25, 5, 35 and 0, plus one
        // transparent pixel.
        Path mask = png("planks.png", 4, 2,
                0xFF0F0F0F, 0xFF191919, 0xFF050505, 0x00FFFFFF,
                0xFF232323, 0xFF000000, 0xFF0F0F0F, 0xFF191919);
        // This 2x2 source is smaller than the mask, so it repeats: mask x=2, y=1 reads it at
        // x=2%2=0, y=1, which is 0xFF330000.
        Path first = png("first.png", 2, 2, 0xFF110000, 0xFF220000, 0xFF330000, 0xFF440000);
        Path second = png("second.png", 1, 1, 0xFF00FF00);
        // Custom mode needs no resource loader, so null is passed.
        TextureGenerator generator = new TextureGenerator(GenerationMode.CUSTOM, folder.resolve("out"), mask, null);
        generator.setCustomTextureMap(Map.of(1, first, 2, second));
        generator.generate();

        // Red 15 and 25 give IDs 1 and 2; red 5 (ID 0), ID 3 with no texture and red 0 keep the
        // greyscale pixel; a transparent pixel becomes transparent black.
        assertPixels(folder.resolve("out/planks_generated.png"),
                0xFF110000, 0xFF00FF00, 0xFF050505, 0x00000000,
                0xFF232323, 0xFF000000, 0xFF330000, 0xFF00FF00);
    }

    @Test
    void automatedModeTakesTheLongestExistingNamesFromTheRegistryName() throws IOException {
        // Block textures are placed where load looks for minecraft block textures.
        png("assets/minecraft/textures/block/oak.png", 1, 1, OAK);
        png("assets/minecraft/textures/block/oak_log.png", 1, 1, OAK_LOG);
        png("assets/minecraft/textures/block/stone.png", 1, 1, STONE);
        // Mask reds of 15, 25 and 35 ask for IDs 1, 2 and 3.
        Path mask = png("planks.png", 3, 1, 0xFF0F0F0F, 0xFF191919, 0xFF232323);
        TextureGenerator generator = new TextureGenerator(GenerationMode.AUTOMATED, folder.resolve("out"), mask, this::load);
        generator.setAutomatedModeInfo("planks_oak_log_moss_stone", TextureType.BLOCK);
        generator.generate();

        // ID 1 is oak_log, not oak; the unknown "moss" still takes ID 2 and keeps the greyscale
        // pixel; stone is ID 3.
        assertPixels(folder.resolve("out/planks_generated.png"), OAK_LOG, 0xFF191919, STONE);
    }

    @Test
    void missingOrWrongSettingsThrow() throws IOException {
        Path mask = png("planks.png", 1, 1, 0xFF0F0F0F);
        TextureGenerator custom = new TextureGenerator(GenerationMode.CUSTOM, folder, mask, null);
        // Custom mode without a texture map cannot generate, and it refuses automated settings.
        assertThrows(IllegalStateException.class, custom::generate);
        assertThrows(IllegalStateException.class, () -> custom.setAutomatedModeInfo("planks_oak", TextureType.BLOCK));

        TextureGenerator automated = new TextureGenerator(GenerationMode.AUTOMATED, folder, mask, this::load);
        // Automated mode cannot generate before setAutomatedModeInfo has been called.
        assertThrows(IllegalStateException.class, automated::generate);
        assertThrows(IllegalStateException.class, () -> automated.setCustomTextureMap(Map.of(1, mask)));
        automated.setAutomatedModeInfo("log_oak", TextureType.BLOCK);
        // Neither log nor oak exists in this test's fresh folder, so generation still throws.
        assertThrows(IllegalStateException.class, automated::generate);
    }

    /** The test's resource loader: files under assets/, or null where there is none. */
    private InputStream load(ResourceLocation location) throws IOException {
        // The location's two parts, m_135827_ then m_135815_, are resolved under assets/, the
        // layout png used for the block textures.
        Path file = folder.resolve("assets").resolve(location.m_135827_()).resolve(location.m_135815_());
        return Files.exists(file) ? Files.newInputStream(file) : null;
    }

    private Path png(String name, int width, int height, int... argb) throws IOException {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        // Pixels are written row by row with a scansize of width, so the array must hold width
        // times height values.
        image.setRGB(0, 0, width, height, argb, 0, width);
        Path file = folder.resolve(name);
        // Parent folders are created so that nested paths such as assets/minecraft/textures/block
        // can be written.
        Files.createDirectories(file.getParent());
        ImageIO.write(image, "PNG", file.toFile());
        return file;
    }

    private static void assertPixels(Path file, int... expected) throws IOException {
        BufferedImage image = ImageIO.read(file.toFile());
        // All pixels are read back as full ARGB, so a transparent output pixel must be 0x00000000;
        // the mask's 0x00FFFFFF would not match.
        assertArrayEquals(expected, image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth()));
    }
}
