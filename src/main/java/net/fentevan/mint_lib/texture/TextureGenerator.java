package net.fentevan.mint_lib.texture;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.imageio.ImageIO;

import net.minecraft.resources.ResourceLocation;

/**
 * A utility class to generate new textures by combining a greyscale layer with source textures.
 * It reads a greyscale PNG, where the red channel indicates the ID of the texture to apply, and then
 * maps that ID to a specific texture from either a custom list or the automated structure.
 * The final output is a new, combined PNG file.
 */
public class TextureGenerator {

    /** Defines the generation mode: using a user-defined map or names derived from the registry name. */
    public enum GenerationMode { CUSTOM, AUTOMATED }

    /** Defines the type of texture to generate, corresponding to vanilla's texture directories. */
    public enum TextureType { BLOCK, ITEM, ENTITY }

    private final GenerationMode generationMode;
    private final Path outputDirectory;
    private final Path greyscaleTexture;
    private final ITextureResourceLoader resourceLoader; // Abstracted resource loader

    // --- Fields for specific modes ---
    private Map<Integer, Path> customTextureMap;
    private String registryName;
    private TextureType textureType;
    private final Map<Integer, String> automatedTextureNameMap = new HashMap<>();

    // --- Caches for loaded textures ---
    private final Map<Integer, BufferedImage> customTextureCache = new HashMap<>();
    private final Map<String, BufferedImage> automatedTextureCache = new HashMap<>();

    /**
     * Constructor for the TextureGenerator.
     * @param generationMode The generation mode (CUSTOM or AUTOMATED).
     * @param outputDirectory The directory to save the final PNG file.
     * @param greyscaleTexture The path to the greyscale PNG.
     * @param resourceLoader An implementation of ITextureResourceLoader to access game assets.
     */
    public TextureGenerator(GenerationMode generationMode, Path outputDirectory, Path greyscaleTexture, ITextureResourceLoader resourceLoader) {
        this.generationMode = generationMode;
        this.outputDirectory = outputDirectory;
        this.greyscaleTexture = greyscaleTexture;
        this.resourceLoader = resourceLoader;
    }

    /**
     * For CUSTOM mode: Sets the map of texture IDs to custom texture file paths.
     * @param customTextureMap A map where Key = ID, and Value = Path to the source PNG.
     */
    public void setCustomTextureMap(Map<Integer, Path> customTextureMap) {
        // The mode is final, so this setter always throws on a generator built in AUTOMATED mode.
        if (this.generationMode != GenerationMode.CUSTOM) throw new IllegalStateException("Cannot set custom texture map in non-CUSTOM mode.");
        this.customTextureMap = customTextureMap;
    }

    /**
     * For AUTOMATED mode: Sets the information needed to find vanilla textures.
     * @param registryName The registry name, starting with the greyscale texture's file name.
     * @param textureType The type of texture (BLOCK, ITEM, ENTITY).
     */
    public void setAutomatedModeInfo(String registryName, TextureType textureType) {
        if (this.generationMode != GenerationMode.AUTOMATED) throw new IllegalStateException("Cannot set automated mode info in non-AUTOMATED mode.");
        this.registryName = registryName;
        this.textureType = textureType;
    }

    /**
     * Executes the texture generation process.
     * For AUTOMATED mode, this method calculates the ID-to-name map automatically.
     */
    public void generate() throws IOException {
        // --- Pre-checks to ensure required data is set ---
        if (generationMode == GenerationMode.CUSTOM && (customTextureMap == null || customTextureMap.isEmpty())) throw new IllegalStateException("Custom texture map must be set for CUSTOM generation mode.");
        if (generationMode == GenerationMode.AUTOMATED && (registryName == null || textureType == null)) throw new IllegalStateException("Registry name and texture type must be set for AUTOMATED generation mode.");

        // Caches and the ID map are cleared so a repeated call never reuses images or names from
        // an earlier run. The ID map is then rebuilt before the pixel loop, because getTexture
        // reads it in AUTOMATED mode.
        customTextureCache.clear();
        automatedTextureCache.clear();
        automatedTextureNameMap.clear();

        // --- For AUTOMATED mode, calculate the ID map first ---
        if (generationMode == GenerationMode.AUTOMATED) parseRegistryName();

        BufferedImage greyScaleImage = ImageIO.read(greyscaleTexture.toFile());
        final int width = greyScaleImage.getWidth();
        final int height = greyScaleImage.getHeight();
        BufferedImage outputImage = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);

        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                final Color color = new Color(greyScaleImage.getRGB(x, y), true);
                // Fully transparent pixels become transparent black whatever their colour. Red 0
                // keeps the greyscale pixel.
                if (color.getAlpha() > 0) {
                    final int red = color.getRed();
                    if (red > 0) {
                        // Integer division groups red values in steps of ten: 10-19 give ID 1, 25
                        // gives 2, and 255 gives 25. Red 1-9 gives ID 0, which AUTOMATED mode
                        // never assigns, so those pixels keep their greyscale value.
                        final int textureId = red / 10;
                        BufferedImage texture = getTexture(textureId);
                        if (texture != null) {
                            // Source textures tile by modulo. With a 16-pixel-wide texture, x = 20
                            // samples column 4.
                            final int textureX = x % texture.getWidth();
                            final int textureY = y % texture.getHeight();
                            outputImage.setRGB(x, y, texture.getRGB(textureX, textureY));
                        } else {
                            // An ID with no loadable texture keeps the greyscale pixel.
                            outputImage.setRGB(x, y, greyScaleImage.getRGB(x, y));
                        }
                    } else {
                        outputImage.setRGB(x, y, greyScaleImage.getRGB(x, y));
                    }
                } else {
                    outputImage.setRGB(x, y, 0);
                }
            }
        }

        Files.createDirectories(outputDirectory);
        // Only a lowercase ".png" is replaced, so "planks.png" is written as
        // "planks_generated.png".
        String outputFileName = greyscaleTexture.getFileName().toString().replace(".png", "_generated.png");
        Path outputPath = outputDirectory.resolve(outputFileName);
        ImageIO.write(outputImage, "PNG", outputPath.toFile());

        System.out.println("Successfully generated texture to: " + outputPath);
    }

    /**
     * Parses the registry name into texture names, calculates their corresponding IDs,
     * and populates the internal ID-to-name map. Uses a greedy approach to find the longest valid names.
     */
    private void parseRegistryName() throws IOException {
        String greyScaleName = greyscaleTexture.getFileName().toString().replace(".png", "");
        if (!registryName.startsWith(greyScaleName)) {
            throw new IllegalStateException("Registry name '" + registryName + "' does not start with the greyscale texture name '" + greyScaleName + "'.");
        }

        // Suppose the greyscale file is "planks.png" and the registry name is "planks_oak_stone".
        // That leaves "oak_stone", and only one leading underscore is stripped.
        String textureNamesPart = registryName.substring(greyScaleName.length());
        if (textureNamesPart.startsWith("_")) textureNamesPart = textureNamesPart.substring(1);

        int currentTextureId = 1;
        String[] allSegments = textureNamesPart.split("_");
        int segmentIndex = 0;

        while (segmentIndex < allSegments.length) {
            String bestMatchForCurrentId = null;
            int bestMatchSegmentCount = 0;

            // Every span starting at segmentIndex is tested and the last match is kept, so the
            // longest existing name wins. For [oak, log, stone], if "oak_log" exists, ID 1 is
            // oak_log and ID 2 is stone. n segments cost up to n(n+1)/2 loader lookups.
            for (int i = segmentIndex; i < allSegments.length; i++) {
                StringBuilder potentialNameBuilder = new StringBuilder();
                for (int j = segmentIndex; j <= i; j++) {
                    potentialNameBuilder.append(allSegments[j]);
                    if (j < i) potentialNameBuilder.append("_");
                }
                String potentialTextureName = potentialNameBuilder.toString();

                if(doesTextureExist(potentialTextureName)) {
                    bestMatchForCurrentId = potentialTextureName;
                    bestMatchSegmentCount = (i - segmentIndex) + 1;
                }
            }

            if (bestMatchForCurrentId != null) {
                automatedTextureNameMap.put(currentTextureId, bestMatchForCurrentId);
                currentTextureId++;
                segmentIndex += bestMatchSegmentCount;
            } else {
                // An unmatched segment still takes the next ID so later IDs keep their positions.
                // getTexture then asks for the same resource path that was just reported missing.
                String fallbackSegment = allSegments[segmentIndex];
                automatedTextureNameMap.put(currentTextureId, fallbackSegment);
                currentTextureId++;
                segmentIndex++;
                System.err.println("No valid texture name combination found for part of '" + textureNamesPart + "' starting at segment '" + fallbackSegment + "'. Using '" + fallbackSegment + "' as fallback.");
            }
        }
    }

    /**
     * Checks if a texture resource exists by attempting to load it through the resource loader.
     * @param textureName The name of the texture file without its extension.
     * @return true if the texture exists, false otherwise.
     */
    private boolean doesTextureExist(String textureName) {
        // Without a loader every candidate is reported missing, so each segment becomes its own
        // fallback ID.
        if (resourceLoader == null) return false; // Cannot check for existence without a loader.
        final String textureIdentifier = textureType.name().toLowerCase(Locale.ROOT) + "/" + textureName;
        final ResourceLocation modelLocation = new ResourceLocation("minecraft", textureIdentifier);
        // BLOCK and "stone" give minecraft:textures/block/stone.png. Only the minecraft namespace
        // is searched.
        final ResourceLocation fileLocation = new ResourceLocation(modelLocation.m_135827_(), "textures/" + modelLocation.m_135815_() + ".png");

        // try-with-resources closes the stream. Only a non-null stream counts as existing, and an
        // IOException counts as missing.
        try (InputStream is = resourceLoader.getResource(fileLocation)) {
            return is != null;
        } catch (IOException e) {
            System.err.println("Error checking existence for texture: " + textureName + ". Error: " + e.getMessage());
            return false;
        }
    }

    /**
     * Retrieves the source texture based on the texture ID.
     * In CUSTOM mode, it pulls from the customTextureMap.
     * In AUTOMATED mode, it pulls from the vanilla assets using the resourceLoader.
     * @param textureId The ID from the greyscale pixel's red channel.
     * @return The loaded texture as a BufferedImage, or null if not found.
     */
    private BufferedImage getTexture(int textureId) throws IOException {
        if (generationMode == GenerationMode.CUSTOM) {
            // Only successful reads are cached. A missing path is checked again with Files.exists
            // for every pixel carrying that ID.
            if (customTextureCache.containsKey(textureId)) return customTextureCache.get(textureId);
            Path texturePath = customTextureMap.get(textureId);
            if (texturePath != null && Files.exists(texturePath)) {
                BufferedImage image = ImageIO.read(texturePath.toFile());
                customTextureCache.put(textureId, image);
                return image;
            }
        } else { // AUTOMATED
            String textureName = automatedTextureNameMap.get(textureId);
            if (textureName == null) return null;

            if (automatedTextureCache.containsKey(textureName)) return automatedTextureCache.get(textureName);

            if (resourceLoader == null) {
                System.err.println("Resource loader not available for AUTOMATED mode. Cannot load vanilla texture.");
                return null;
            }

            String textureIdentifier = textureType.name().toLowerCase(Locale.ROOT) + "/" + textureName;
            final ResourceLocation modelLocation = new ResourceLocation("minecraft", textureIdentifier);
            final ResourceLocation fileLocation = new ResourceLocation(modelLocation.m_135827_(), "textures/" + modelLocation.m_135815_() + ".png");

            try (InputStream is = resourceLoader.getResource(fileLocation)) {
                // A null stream is not cached, so the loader is queried again for each pixel with
                // this ID.
                if (is == null) return null;
                BufferedImage image = ImageIO.read(is);
                automatedTextureCache.put(textureName, image);
                return image;
            } catch (IOException e) {
                System.err.println("Could not find or load resource for: " + modelLocation + ". Error: " + e.getMessage());
                return null;
            }
        }
        return null;
    }
}
