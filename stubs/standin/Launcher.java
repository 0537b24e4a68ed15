// Stand-in for the game and Forge's mod loader: loads the mod named in META-INF/mods.toml as Forge
// does, then, as the game, generates a level of each dimension and asks the furnace for burn times.
package standin;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Random;
import java.util.stream.Stream;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.event.furnace.FurnaceFuelBurnTimeEvent;
import net.minecraftforge.event.world.BiomeLoadingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import org.tomlj.Toml;

public final class Launcher {
	public static final List<ResourceKey<Level>> DIMENSIONS = List.of(Level.f_46428_, Level.f_46429_, Level.f_46430_);
	private static boolean loaded;

	/** Takes the world seed as its one argument, 0 when none. */
	public static void main(String[] args) throws Exception {
		long seed = args.length > 0 ? Long.parseLong(args[0]) : 0;
		load();
		for (ResourceKey<Level> dimension : DIMENSIONS) {
			Level level = generate(dimension, seed);
			System.out.println(dimension.location() + ":");
			ForgeRegistries.BLOCKS.entries().forEach((id, block) -> {
				var ys = level.blocks.entrySet().stream().filter(written -> written.getValue().m_60734_() == block)
						.mapToInt(written -> written.getKey().y()).summaryStatistics();
				System.out.println("  " + id + ": " + ys.getCount() + (ys.getCount() > 0 ? ", y " + ys.getMin() + " to " + ys.getMax() : ""));
			});
		}
		ForgeRegistries.ITEMS.entries().forEach((id, item) -> System.out.println("burn time of " + id + ": " + burnTime(item)));
	}

	/**
	 * Constructs the mod, subscribes its @Mod.EventBusSubscriber classes, then fires registration
	 * (blocks, items, features) and common setup on the mod bus; once per run.
	 */
	public static synchronized void load() throws Exception {
		if (loaded)
			return;
		URL toml = Launcher.class.getClassLoader().getResource("META-INF/mods.toml");
		if (toml == null)
			throw new IllegalStateException("no META-INF/mods.toml: no mod to load");
		Path file = Path.of(toml.toURI()), root = file.getParent().getParent();
		String modId = Toml.parse(file).getArray("mods").getTable(0).getString("modId");
		IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
		try (Stream<Path> files = Files.walk(root)) {
			for (Path path : (Iterable<Path>) files::iterator) {
				String name = root.relativize(path).toString();
				if (!name.endsWith(".class"))
					continue;
				Class<?> c = Class.forName(name.substring(0, name.length() - 6).replace(File.separatorChar, '.'), false, Launcher.class.getClassLoader());
				Mod mod = c.getAnnotation(Mod.class);
				if (mod != null && mod.value().equals(modId))
					c.getConstructor().newInstance();
				Mod.EventBusSubscriber subscriber = c.getAnnotation(Mod.EventBusSubscriber.class);
				if (subscriber != null)
					(subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
			}
		}
		modBus.post(new RegistryEvent.Register<>(ForgeRegistries.BLOCKS));
		modBus.post(new RegistryEvent.Register<>(ForgeRegistries.ITEMS));
		modBus.post(new RegistryEvent.Register<>(ForgeRegistries.FEATURES));
		modBus.post(new FMLCommonSetupEvent());
		loaded = true;
	}

	/** Loads a biome of the dimension, then runs its underground ore features on that dimension's rock. */
	public static Level generate(ResourceKey<Level> dimension, long seed) {
		boolean nether = dimension == Level.f_46429_, end = dimension == Level.f_46430_;
		BiomeLoadingEvent biome = new BiomeLoadingEvent(new ResourceLocation(nether ? "nether_wastes" : end ? "the_end" : "plains"));
		MinecraftForge.EVENT_BUS.post(biome);
		Level level = new Level(dimension, pos -> (nether ? Blocks.f_50134_ : end ? Blocks.f_50259_ : pos.y() < 8 ? Blocks.f_152550_ : Blocks.f_50069_).m_49966_());
		Random random = new Random(seed);
		for (var feature : biome.getGeneration().getFeatures(GenerationStep.Decoration.UNDERGROUND_ORES))
			feature.value().place(level, random, new BlockPos(0, 0, 0));
		return level;
	}

	/** The furnace's question: how long the item burns (-1 when no listener answers). */
	public static int burnTime(Item item) {
		FurnaceFuelBurnTimeEvent event = new FurnaceFuelBurnTimeEvent(new ItemStack(item));
		MinecraftForge.EVENT_BUS.post(event);
		return event.getBurnTime();
	}
}
