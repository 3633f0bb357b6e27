/*
 * Passes ItemBatch.defaultInstance to the s.t_2 constructor; ItemBatch's case 4 returns a new one.
 */
package app.manifest;

public final class ItemBatchBuilder extends s.t_2 {
    public ItemBatchBuilder() {
        super(ItemBatch.defaultInstance);
    }
}
