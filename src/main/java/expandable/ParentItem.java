package expandable;

import java.util.List;

/**
 * An entry of an expandable list that may hold child entries (the menu tree, MenuNode).
 */
public interface ParentItem {

    List<?> getChildren();

    boolean hasChildren();
}
