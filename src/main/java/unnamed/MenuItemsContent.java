/*
 * Composable content block for a dropdown menu. It captures the menu's items, callbacks, layout
 * values and title. On each apply it either forwards them to Clickable.menuItems with the menu
 * scope or tells the composer to skip the group.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class MenuItemsContent implements TernaryFunction {
    public final ArrayList items;
    public final ActionCallback onDismissRequest;
    public final ActionCallback onItemClick;
    public final List sections;
    public final MenuShape shape;
    public final boolean expanded;
    public final Callback offset;
    public final List itemSpacings;
    public final String title;
    public final boolean enabled;

    public MenuItemsContent(ArrayList items, ActionCallback onDismissRequest, ActionCallback onItemClick, List sections, MenuShape shape, boolean expanded, Callback offset, List itemSpacings, String title, boolean enabled) {
        this.items = items;
        this.onDismissRequest = onDismissRequest;
        this.onItemClick = onItemClick;
        this.sections = sections;
        this.shape = shape;
        this.expanded = expanded;
        this.offset = offset;
        this.itemSpacings = itemSpacings;
        this.title = title;
        this.enabled = enabled;
    }

    @Override
    public final Object apply(Object o1, Object o2, Object o3) {
        ColorSpec $this$DropdownMenuContent = (ColorSpec) o1;
        Composer id = (Composer) o2;
        int changed = (Integer) o3;

        // record whether the scope argument changed, unless the caller already did
        if ((changed & 6) == 0) {
            changed |= id.changed($this$DropdownMenuContent) ? 4 : 2;
        }

        // The body runs unless the masked bits equal 18, that is bit 1 set, bit 4 set and bit 0
        // clear; the low bit is passed on separately.
        if (id.shouldExecute(changed & 1, (changed & 19) != 18)) {
            boolean titleBlank = StringsKt.isBlank(this.title);
            ContentPadding padding$iv = SizeModifiers.createPadding(0.0F, 8.0F, 0.0F, 24.0F, 5);
            // Shifting by 24 and masking with 234881024 moves bits 1 to 3 of changed, which hold
            // the scope's change flags, into bits 25 to 27 of the callee's mask.
            Clickable.menuItems(this.items, this.onDismissRequest, this.onItemClick, this.sections, this.shape, this.expanded, this.offset, this.itemSpacings, $this$DropdownMenuContent, titleBlank, this.enabled, padding$iv, id, changed << 24 & 234881024);
        } else {
            id.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
