/* Stand-in for the Minecraft server: enables the plug-in of plugin.yml, runs lines "<sender> <command> [args]". */
package stub;

import java.io.File;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.yaml.snakeyaml.Yaml;

public class Server {
	public static final Map<String, World> worlds = new HashMap<>();
	public static final Map<String, PluginCommand> commands = new HashMap<>();
	private static final Map<String, Sender> senders = new HashMap<>();
	public static File dataFolder;
	public static PrintStream out = System.out;

	public static void main(String[] args) throws Exception {
		enable(new File("plugins"));
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			run(in.nextLine());
		}
	}

	@SuppressWarnings("unchecked")
	public static void enable(File plugins) throws Exception {
		for (String name : new String[] {"world", "world_nether", "world_the_end"}) {
			worlds.put(name, () -> name);
		}
		Map<String, Object> yml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		dataFolder = new File(plugins, (String) yml.get("name"));
		commands.clear();
		for (String name : ((Map<String, Object>) yml.get("commands")).keySet()) {
			commands.put(name, new PluginCommand(name));
		}
		senders.clear();
		senders.put("console", new Sender("console", true));
		((JavaPlugin) Class.forName((String) yml.get("main")).newInstance()).onEnable();
	}

	public static void run(String line) {
		String[] words = line.trim().split("\\s+");
		if (words.length < 2) {
			return;
		}
		Sender sender = senders.computeIfAbsent(words[0], User::new);
		String[] args = Arrays.copyOfRange(words, 2, words.length);
		try {
			if (words[1].equals("op")) {
				senders.computeIfAbsent(args[0], User::new).op = true;
			} else if (words[1].equals("tp")) {
				((Player) sender).teleport(new Location(Bukkit.getWorld(args.length > 3 ? args[3] : "world"),
						Double.parseDouble(args[0]), Double.parseDouble(args[1]), Double.parseDouble(args[2]), 0, 0));
			} else if (commands.containsKey(words[1])) {
				commands.get(words[1]).execute(sender, words[1], args);
			} else {
				sender.sendMessage("Unknown command");
			}
		} catch (RuntimeException e) {
			out.println("An internal error occurred: " + e);
		}
	}

	private static class Sender implements CommandSender {
		private final String name;
		boolean op;

		Sender(String name, boolean op) {
			this.name = name;
			this.op = op;
		}

		public void sendMessage(String message) {
			out.println("[" + name + "] " + message);
		}

		/**
		 * Permission here follows op alone, whereas Bukkit also grants non-ops any permission
		 * whose default is true.
		 */
		public boolean hasPermission(String permission) {
			return op;
		}

		public String getName() {
			return name;
		}
	}

	private static class User extends Sender implements Player {
		/**
		 * A player seen for the first time starts at 0, 64, 0 in world, not at a world spawn as on
		 * a real server.
		 */
		private Location location = new Location(Bukkit.getWorld("world"), 0, 64, 0, 0, 0);

		User(String name) {
			super(name, false);
		}

		public Location getLocation() {
			return location;
		}

		public boolean teleport(Location to) {
			out.println("* " + getName() + " teleported to " + to.getWorld().getName() + " " + to.getX() + " " + to.getY()
					+ " " + to.getZ());
			location = to;
			return true;
		}

		public boolean addPotionEffect(PotionEffect effect) {
			out.println("* " + getName() + " got " + effect);
			return true;
		}

		public void playSound(Location at, Sound sound, float volume, float pitch) {
			out.println("* " + getName() + " hears " + sound);
		}
	}
}
