package net.cj.cjhv.gs.tving.common.item;

/** A row of the older mixed lists, telling which row view it takes. */
public interface ListItem {
	int getItemType();
}
