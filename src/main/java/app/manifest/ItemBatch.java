/*
 * Carries two lists of LabelEntry messages as fields 1 and 2 and three optional booleans as fields
 * 3 to 5, which are tracked by bits. a() writes every list element and each boolean whose bit is
 * on. b() adds up the matching terms and keeps them in c. f dispatches creation, merge, in-place
 * parsing and a lazily built PARSER. Case 3 clears flag a on both lists, and the parse case checks
 * that flag before adding to a list.
 */
package app.manifest;

import java.io.IOException;
import s.a0_2;
import s.b0_2;
import s.f0_2;
import s.h0_2;
import s.h_2;
import s.i0_2;
import s.l_2;
import s.p_2;
import s.r_2;
import s.u_2;
import s.z_2;

public final class ItemBatch extends b0_2 {
   public static final ItemBatch DEFAULT_INSTANCE;
   public static volatile u_2 PARSER;
   /**
    * Bit 1 is checked, 2 is selected and 4 is expanded; the lists have no bit, so an empty list
    * simply writes nothing.
    */
   public int bits;
   public f0_2 items;
   public f0_2 extraItems;
   public boolean checked;
   public boolean selected;
   public boolean expanded;

   public ItemBatch() {
      // Both lists start as the same object s.k0_2.c; before adding, the parse case passes a list
      // through b0_2.k when its flag a is false.
      f0_2 emptyList = s.k0_2.c;
      this.items = emptyList;
      this.extraItems = emptyList;
   }

   /**
    * Writes items under field 1, then extraItems under field 2, each in list order with one write
    * per element including repeats, then the booleans, then this.b.
    */
   @Override
   public void a(p_2 output) throws IOException {
      int extraIndex = 0;

      int index;
      for(index = 0; index < this.items.size(); ++index) {
         output.v(1, (i0_2)this.items.get(index));
      }

      while(extraIndex < this.extraItems.size()) {
         output.v(2, (i0_2)this.extraItems.get(extraIndex));
         ++extraIndex;
      }

      if ((this.bits & 1) == 1) {
         output.w(3, this.checked);
      }

      if ((this.bits & 2) == 2) {
         output.w(4, this.selected);
      }

      if ((this.bits & 4) == 4) {
         output.w(5, this.expanded);
      }

      this.b.c(output);
   }

   /**
    * c holds the total once computed, with -1 meaning not yet; each list element adds one term, so
    * an empty list adds zero.
    */
   @Override
   public int b() {
      int size = this.c;
      if (size != -1) {
         return size;
      } else {
         size = 0;

         int index;
         for(index = 0; index < this.items.size(); ++index) {
            size += p_2.A(1, (i0_2)this.items.get(index));
         }

         for(index = 0; index < this.extraItems.size(); ++index) {
            size += p_2.A(2, (i0_2)this.extraItems.get(index));
         }

         int total = size;
         if ((this.bits & 1) == 1) {
            total = size + p_2.L(3);
         }

         size = total;
         if ((this.bits & 2) == 2) {
            size = total + p_2.L(4);
         }

         total = size;
         if ((this.bits & 4) == 4) {
            total = size + p_2.L(5);
         }

         size = total + this.b.e();
         this.c = size;
         return size;
      }
   }

   @Override
   public Object f(z_2 method, Object arg0, Object arg1) {
      switch (EnumSwitchMap.$SwitchMap$s$z_2[method.ordinal()]) {
         case 1: {
            return new ItemBatch();
         }
         case 2: {
            return DEFAULT_INSTANCE;
         }
         // Clears flag a on both lists, so the parse case passes each list through b0_2.k before
         // adding to it.
         case 3: {
            ((h_2)this.items).a = false;
            ((h_2)this.extraItems).a = false;
            return null;
         }
         case 4: {
            return new ItemBatchBuilder();
         }
         case 5: {
            a0_2 visitor = (a0_2)arg0;
            ItemBatch other = (ItemBatch)arg1;
            // Lists go through visitor.i without presence flags; only the booleans take flags from
            // bits.
            this.items = visitor.i(this.items, other.items);
            this.extraItems = visitor.i(this.extraItems, other.extraItems);
            this.checked = visitor.f((this.bits & 1) == 1, this.checked, (other.bits & 1) == 1, other.checked);
            this.selected = visitor.f((this.bits & 2) == 2, this.selected, (other.bits & 2) == 2, other.selected);
            this.expanded = visitor.f((this.bits & 4) == 4, this.expanded, (other.bits & 4) == 4, other.expanded);
            // Only s.y_2.a ORs in other's bits, while list contents go through the visitor
            // whichever one it is.
            if (visitor == s.y_2.a) {
               this.bits |= other.bits;
            }

            return this;
         }
         case 6: {
            l_2 input = (l_2)arg0;
            r_2 registry = (r_2)arg1;

            // The loop ends on tag 0 or on a tag n refuses; both paths reach a break.
            while (true) {
               try {
                  int tag = input.a();
                  if (tag != 0) {
                     f0_2 list;
                     LabelEntry entry;
                     // Tag 10 is field 1 (items); tag 18 is field 2 (extraItems) and reaches its
                     // code by skipping the tag != 18 block below.
                     if (tag == 10) {
                        list = this.items;
                        // list is read again afterwards because items may just have been replaced
                        // by k's result.
                        if (!((h_2)list).a) {
                           this.items = b0_2.k(list);
                        }

                        list = this.items;
                        // The element is read by input.c, given LabelEntry.DEFAULT_INSTANCE.p()
                        // and the registry from arg1, and cast to LabelEntry.
                        entry = (LabelEntry)input.c(LabelEntry.DEFAULT_INSTANCE.p(), registry);
                     } else {
                        // Every tag except 18 is settled inside this block: the three booleans,
                        // then n, then break.
                        if (tag != 18) {
                           if (tag == 24) {
                              this.bits |= 1;
                              this.checked = input.o();
                              continue;
                           }

                           if (tag == 32) {
                              this.bits |= 2;
                              this.selected = input.o();
                              continue;
                           }

                           if (tag == 40) {
                              this.bits |= 4;
                              this.expanded = input.o();
                              continue;
                           }

                           if (this.n(tag, input)) {
                              continue;
                           }
                           break;
                        }

                        list = this.extraItems;
                        if (!((h_2)list).a) {
                           this.extraItems = b0_2.k(list);
                        }

                        list = this.extraItems;
                        entry = (LabelEntry)input.c(LabelEntry.DEFAULT_INSTANCE.p(), registry);
                     }

                     ((h_2)list).add(entry);
                     continue;
                  }
                  break;
               } catch (h0_2 parseError) {
                  throw new RuntimeException(parseError);
               } catch (IOException ioError) {
                  throw new RuntimeException(new h0_2(ioError.getMessage()));
               }
            }

            // The entries went into this; the return value is the shared default instance.
            return DEFAULT_INSTANCE;
         }
         case 7: {
            break;
         }
         case 8: {
            // Same double-checked lazy build as in the other messages.
            if (PARSER == null) {
               synchronized (ItemBatch.class) {
                  if (PARSER == null) {
                     PARSER = new u_2(DEFAULT_INSTANCE);
                  }
               }
            }

            return PARSER;
         }
         default: {
            throw new UnsupportedOperationException();
         }
      }

      return DEFAULT_INSTANCE;
   }

   static {
      ItemBatch instance = new ItemBatch();
      DEFAULT_INSTANCE = instance;
      instance.q();
   }
   /**
    * Static initializers run in source order, so this reads DEFAULT_INSTANCE after the block above
    * has set it; placed above that block it would stay null.
    */
   public static final ItemBatch defaultInstance = DEFAULT_INSTANCE;
}
