/*
 * A cancellable Bukkit event that carries no data of its own; the test shows that a listener
 * calling setCancelled(true) stops the balance change.
 */
package us.mibenix.thecoinsapi;

import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class BalanceModifyEvent extends Event implements Cancellable {
	/**
	 * Static, so getHandlerList and all instances share one list.
	 */
	private static final HandlerList handlers = new HandlerList();
	private boolean cancelled;

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}

	public HandlerList getHandlers() {
		return handlers;
	}

	public static HandlerList getHandlerList() {
		return handlers;
	}
}
