// Stand-in for Minecraft 1.20.1 (not the game's code): runs the providers added to it, and writes a cache file for each
// provider that ran.
package net.minecraft.data;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class DataGenerator {
    private final Path rootOutputFolder;
    private final Map<String, DataProvider> providersToRun = new LinkedHashMap<>();

    public DataGenerator(Path rootOutputFolder) {
        this.rootOutputFolder = rootOutputFolder;
    }

    public PackOutput getPackOutput() {
        return new PackOutput(rootOutputFolder);
    }

    /** The provider runs only when toRun is true. */
    public <T extends DataProvider> T addProvider(boolean toRun, T provider) {
        if (toRun) providersToRun.put(provider.getName(), provider);
        return provider;
    }

    public Map<String, DataProvider> getProvidersView() {
        return Collections.unmodifiableMap(providersToRun);
    }

    public void run() throws IOException {
        Path cacheFolder = Files.createDirectories(rootOutputFolder.resolve(".cache"));
        CachedOutput output = new CachedOutput() {
        };
        for (Map.Entry<String, DataProvider> entry : providersToRun.entrySet()) {
            entry.getValue().run(output).join();
            Files.writeString(cacheFolder.resolve(entry.getKey()), entry.getKey());
        }
    }
}
