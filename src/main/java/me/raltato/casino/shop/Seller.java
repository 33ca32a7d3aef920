/*
 * Opens a nine-slot shop when a player right-clicks a villager, and sells one chip for 25 coins
 * when the glowstone dust in that shop is clicked. The click handler recognises the shop only by
 * its title, so the title in getShop and the one compared in onInvClick must stay equal.
 */
package me.raltato.casino.shop;

import java.util.Random;

import me.raltato.casino.Casino;
import me.raltato.casino.Coins;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Seller implements Listener {

    @EventHandler
    public void onInteract(PlayerInteractEntityEvent e) {
        try {
            if (e.getRightClicked().getType().equals(EntityType.VILLAGER)) {
                // Cancelling keeps the villager's own trade screen from opening in place of the
                // shop.
                e.setCancelled(true);
                e.getPlayer().openInventory(Seller.getShop());
            }
        } catch (Exception ignored) {}
    }

    @EventHandler
    public void onInvClick(InventoryClickEvent e) {
        // The cast assumes only players click inventories.
        Player p = (Player) e.getWhoClicked();
        if (e.getInventory().getName().equalsIgnoreCase("§eShop")) {
            // Every click in the shop view is cancelled, including clicks in the player's own
            // slots, so no item can be taken or moved.
            e.setCancelled(true);
            // The chip is found by material among the shop's own slots; the player's inventory
            // below them buys nothing.
            if (e.getRawSlot() < e.getInventory().getSize() && e.getCurrentItem() != null && e.getCurrentItem().getType().equals(Material.GLOWSTONE_DUST)) {
                // At least 25 coins, matching the 25 removed below, buy one chip.
                if (Coins.getCoins(p) >= 25) {
                    Coins.removeCoins(p, 25.0);
                    Coins.addChips(p);
                    p.sendMessage(Casino.prefix + "Du hast §b1 Chip §eerhalten!");
                } else {
                    // Closing the view ends the purchase attempt when coins are short.
                    e.getView().close();
                    p.sendMessage(Casino.prefix + "§cDu hast nicht genug Coins!");
                }
            }
        }
    }

    public static Inventory getShop() {
        Inventory inv = Bukkit.createInventory(null, 9, "§eShop");

        // Fill every slot with a randomly coloured glass pane as background
        for (int i = 0; i < 9; i++) {
            Random r = new Random();
            // nextInt(14) yields data values 0 to 13, giving each pane one of fourteen colours.
            ItemStack nix = new ItemStack(Material.STAINED_GLASS_PANE, 1, (byte) r.nextInt(14));
            ItemMeta nixM = nix.getItemMeta();
            // A bare colour code shows no visible name on hover.
            nixM.setDisplayName("§7");
            nix.setItemMeta(nixM);
            inv.setItem(i, nix);
        }

        ItemStack chips = new ItemStack(Material.GLOWSTONE_DUST);
        ItemMeta cM = chips.getItemMeta();
        cM.setDisplayName("§6§lChips §r§7| §ePreis: §b25€");
        chips.setItemMeta(cM);
        // Slot 4 is the centre of nine; the shown price is only text, since onInvClick sets the
        // real charge.
        inv.setItem(4, chips);
        return inv;
    }
}
