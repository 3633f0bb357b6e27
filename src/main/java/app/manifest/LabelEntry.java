/*
 * Carries a label, a value and an enabled flag as fields 1, 2 and 4, each with its own presence
 * bit. a() writes set fields, then this.b. b() keeps their summed terms in c. f handles creation,
 * merge, in-place parsing and a lazily built PARSER. ItemBatch reads its list elements as this
 * type.
 */
package app.manifest;

import app.config.DefaultInstanceBuilder;
import java.io.IOException;
import s.a0_2;
import s.b0_2;
import s.h0_2;
import s.l_2;
import s.p_2;
import s.u_2;
import s.z_2;

public final class LabelEntry extends b0_2 {
   public static final LabelEntry DEFAULT_INSTANCE;
   public static volatile u_2 PARSER;
   /**
    * Bits 1, 2 and 4 go with fields 1, 2 and 4; no field 3 is handled, so its tags go to n like
    * any unknown tag.
    */
   public int bits;
   public String label;
   public String value;
   public boolean enabled;

   /**
    * Only the strings need setting; enabled starts false.
    */
   public LabelEntry() {
      this.label = "";
      this.value = "";
   }

   /**
    * Field order 1, 2, 4 matches the parse tags 10, 18 and 32.
    */
   @Override
   public void a(p_2 output) throws IOException {
      if ((this.bits & 1) == 1) {
         output.x(this.label, 1);
      }

      if ((this.bits & 2) == 2) {
         output.x(this.value, 2);
      }

      if ((this.bits & 4) == 4) {
         output.w(4, this.enabled);
      }

      this.b.c(output);
   }

   /**
    * The first branch picks either 0 or the label term rather than adding; the rest accumulates as
    * in the other messages, ending with this.b.e() and the store into c.
    */
   @Override
   public int b() {
      int memoized = this.c;
      if (memoized != -1) {
         return memoized;
      } else {
         int size;
         if ((this.bits & 1) == 1) {
            size = 0 + p_2.D(this.label, 1);
         } else {
            size = 0;
         }

         int total = size;
         if ((this.bits & 2) == 2) {
            total = size + p_2.D(this.value, 2);
         }

         size = total;
         if ((this.bits & 4) == 4) {
            size = total + p_2.L(4);
         }

         total = size + this.b.e();
         this.c = total;
         return total;
      }
   }

   @Override
   public Object f(z_2 method, Object arg0, Object arg1) {
      switch (EnumSwitchMap.$SwitchMap$s$z_2[method.ordinal()]) {
         case 1: {
            return new LabelEntry();
         }
         case 2: {
            return DEFAULT_INSTANCE;
         }
         case 3: {
            return null;
         }
         case 4: {
            return new DefaultInstanceBuilder(3, 0);
         }
         case 5: {
            a0_2 visitor = (a0_2)arg0;
            LabelEntry other = (LabelEntry)arg1;
            this.label = visitor.g((this.bits & 1) == 1, this.label, (other.bits & 1) == 1, other.label);
            this.value = visitor.g((this.bits & 2) == 2, this.value, (other.bits & 2) == 2, other.value);
            this.enabled = visitor.f((this.bits & 4) == 4, this.enabled, (other.bits & 4) == 4, other.enabled);
            // Bits are ORed in only with s.y_2.a; other visitors leave them unchanged.
            if (visitor == s.y_2.a) {
               this.bits |= other.bits;
            }

            return this;
         }
         case 6: {
            l_2 input = (l_2)arg0;

            // Ends at tag 0 or when n returns false; both reach the break.
            while (true) {
               try {
                  int tag = input.a();
                  if (tag != 0) {
                     if (tag == 10) {
                        // The read comes before the bit is set, so a failed read leaves bit 1 off.
                        String text = input.p();
                        this.bits |= 1;
                        this.label = text;
                        continue;
                     }

                     if (tag == 18) {
                        String text = input.p();
                        this.bits |= 2;
                        this.value = text;
                        continue;
                     }

                     if (tag == 32) {
                        this.bits |= 4;
                        this.enabled = input.o();
                        continue;
                     }

                     if (this.n(tag, input)) {
                        continue;
                     }
                  }
                  break;
               } catch (h0_2 parseError) {
                  throw new RuntimeException(parseError);
               } catch (IOException ioError) {
                  throw new RuntimeException(new h0_2(ioError.getMessage()));
               }
            }

            // The fields read went into this; the shared default instance is what gets returned.
            return DEFAULT_INSTANCE;
         }
         case 7: {
            break;
         }
         case 8: {
            // PARSER is volatile and built at most once under the class lock.
            if (PARSER == null) {
               synchronized (LabelEntry.class) {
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
      // DEFAULT_INSTANCE is set before q() runs and before PARSER can be built from it.
      LabelEntry instance = new LabelEntry();
      DEFAULT_INSTANCE = instance;
      instance.q();
   }
}
