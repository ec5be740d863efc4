// Stand-in for Forge 1.20.1 (not Forge's code): a model file; the stand-in writes no model files.
package net.minecraftforge.client.model.generators;

public abstract class ModelFile {
    public static class UncheckedModelFile extends ModelFile {
        public UncheckedModelFile(String location) {
        }
    }
}
