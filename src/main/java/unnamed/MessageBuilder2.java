/*
 * A protocol-buffer builder for TranslateThread messages. mergeMessage folds in fields from parsed
 * or supplied messages, and buildPartial copies the current state into a new message. bitField0
 * records which fields are set and, for the three list fields, whether the builder owns a private
 * mutable copy. build adds an initialization check on top of buildPartial, and clone round-trips
 * through buildPartial into a fresh builder.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MessageBuilder2 extends AbstractMessageLiteBuilder {
   /**
    * Bits 1, 2, 8, 16, 32 and 64 mark kind, ordinal, firstNode, index, optionsNode and level as
    * set; bits 4, 128 and 256 mark children, entries and extras as private ArrayLists this builder
    * may mutate.
    */
   public int bitField0;
   public int kind;
   public int ordinal;
   public List children;
   public NestedMessage firstNode;
   public int index;
   public NestedMessage optionsNode;
   public int level;
   public List entries;
   public List extras;

   public static MessageBuilder2 create() {
      MessageBuilder2 builder = new MessageBuilder2();
      // Fresh builders start with kind 6, empty lists, nested fields at the default instance and
      // no bits set.
      builder.kind = 6;
      builder.children = Collections.emptyList();
      builder.firstNode = NestedMessage.DEFAULT_INSTANCE;
      builder.optionsNode = NestedMessage.DEFAULT_INSTANCE;
      builder.entries = Collections.emptyList();
      builder.extras = Collections.emptyList();
      return builder;
   }

   @Override
   public final Handle build() {
      TranslateThread message = this.buildPartial();
      // buildPartial does no such check, so only build rejects a message that fails isInitialized.
      if (message.isInitialized()) {
         return message;
      } else {
         throw new UninitializedMessageException();
      }
   }

   @Override
   public final Object clone() {
      // buildPartial freezes this builder's lists, so afterwards this builder and the clone share
      // unmodifiable lists, and each copies its list before its next append.
      MessageBuilder2 builder = create();
      builder.mergeMessage(this.buildPartial());
      return builder;
   }

   @Override
   public final MessageLiteBuilder mergeFrom(CodedInputStream cis, ExtensionRegistryLite extreg)
      throws InvalidProtocolBufferException {
      // Holds whatever was parsed before a failure, so the finally block can merge it before the
      // exception propagates.
      TranslateThread unfinished = null;

      TranslateThread parsedMessage;
      try {
         TranslateThread.PARSER.getClass();
         parsedMessage = new TranslateThread(cis, extreg);
      } catch (InvalidProtocolBufferException e) {
         unfinished = (TranslateThread)e.unfinishedMessage;
         throw e;
      } finally {
         if (unfinished != null) {
            this.mergeMessage(unfinished);
         }
      }

      // Reached only after a successful parse, when unfinished is still null, so the message is
      // merged exactly once.
      this.mergeMessage(parsedMessage);
      return this;
   }

   @Override
   public final MessageLiteBuilder mergeFromLite(AbstractMessageLite mesg) {
      this.mergeMessage((TranslateThread)mesg);
      return this;
   }

   public final TranslateThread buildPartial() {
      TranslateThread message = new TranslateThread(this);
      int from_bitField0_ = this.bitField0;
      // Builder presence bits map onto the message's own bit layout.
      int to_bitField0_ = 0;
      if ((from_bitField0_ & 1) == 1) {
         to_bitField0_ |= 1;
      }

      message.kind = this.kind;
      if ((from_bitField0_ & 2) == 2) {
         to_bitField0_ |= 2;
      }

      message.ordinal = this.ordinal;
      // Freezing the list and clearing bit 4 makes a later merge copy it before appending, so the
      // built message's list is never changed through this builder.
      if ((this.bitField0 & 4) == 4) {
         this.children = Collections.unmodifiableList(this.children);
         this.bitField0 &= -5;
      }

      message.children = this.children;
      // The message has no ownership bits, so presence bits shift down: builder 8 (firstNode)
      // becomes message 4, 16 becomes 8, 32 becomes 16, and 64 becomes 32.
      if ((from_bitField0_ & 8) == 8) {
         to_bitField0_ |= 4;
      }

      message.firstNode = this.firstNode;
      if ((from_bitField0_ & 16) == 16) {
         to_bitField0_ |= 8;
      }

      message.index = this.index;
      if ((from_bitField0_ & 32) == 32) {
         to_bitField0_ |= 16;
      }

      message.optionsNode = this.optionsNode;
      if ((from_bitField0_ & 64) == 64) {
         to_bitField0_ |= 32;
      }

      message.level = this.level;
      if ((this.bitField0 & 128) == 128) {
         this.entries = Collections.unmodifiableList(this.entries);
         this.bitField0 &= -129;
      }

      message.entries = this.entries;
      if ((this.bitField0 & 256) == 256) {
         this.extras = Collections.unmodifiableList(this.extras);
         this.bitField0 &= -257;
      }

      message.extras = this.extras;
      message.bitField0 = to_bitField0_;
      return message;
   }

   public final void mergeMessage(TranslateThread other) {
      // Merging the shared default instance is skipped entirely.
      if (other == TranslateThread.DEFAULT_INSTANCE) {
         return;
      }

      if ((other.bitField0 & 1) == 1) {
         this.bitField0 |= 1;
         this.kind = other.kind;
      }

      if ((other.bitField0 & 2) == 2) {
         this.bitField0 |= 2;
         this.ordinal = other.ordinal;
      }

      // Lists merge by appending. An empty list here adopts other's list without copying and
      // clears its ownership bit, so the next append copies it first; merging [a] and then [b]
      // gives a private [a, b].
      if (!other.children.isEmpty()) {
         if (this.children.isEmpty()) {
            this.children = other.children;
            this.bitField0 &= -5;
         } else {
            if ((this.bitField0 & 4) != 4) {
               this.children = new ArrayList(this.children);
               this.bitField0 |= 4;
            }

            this.children.addAll(other.children);
         }
      }

      // other's bit 4 is firstNode in the message layout. The two nested messages are merged field
      // by field only when this builder already holds a set, non-default one; otherwise other's
      // instance is taken as it is.
      if ((other.bitField0 & 4) == 4) {
         NestedMessage other_firstNode = other.firstNode;
         NestedMessageBuilder subBuilder;
         if ((this.bitField0 & 8) == 8 && this.firstNode != NestedMessage.DEFAULT_INSTANCE) {
            subBuilder = NestedMessage.newBuilderFrom(this.firstNode);
            subBuilder.mergeNested(other_firstNode);
            this.firstNode = subBuilder.buildNested();
         } else {
            this.firstNode = other_firstNode;
         }

         this.bitField0 |= 8;
      }

      if ((other.bitField0 & 8) == 8) {
         this.bitField0 |= 16;
         this.index = other.index;
      }

      // The same nested merge applies to optionsNode, which is bit 16 in the message and bit 32
      // here.
      if ((other.bitField0 & 16) == 16) {
         NestedMessage other_optionsNode = other.optionsNode;
         NestedMessageBuilder subBuilder;
         if ((this.bitField0 & 32) == 32 && this.optionsNode != NestedMessage.DEFAULT_INSTANCE) {
            subBuilder = NestedMessage.newBuilderFrom(this.optionsNode);
            subBuilder.mergeNested(other_optionsNode);
            this.optionsNode = subBuilder.buildNested();
         } else {
            this.optionsNode = other_optionsNode;
         }

         this.bitField0 |= 32;
      }

      if ((other.bitField0 & 32) == 32) {
         this.bitField0 |= 64;
         this.level = other.level;
      }

      if (!other.entries.isEmpty()) {
         if (this.entries.isEmpty()) {
            this.entries = other.entries;
            this.bitField0 &= -129;
         } else {
            if ((this.bitField0 & 128) != 128) {
               this.entries = new ArrayList(this.entries);
               this.bitField0 |= 128;
            }

            this.entries.addAll(other.entries);
         }
      }

      if (!other.extras.isEmpty()) {
         if (this.extras.isEmpty()) {
            this.extras = other.extras;
            this.bitField0 &= -257;
         } else {
            if ((this.bitField0 & 256) != 256) {
               this.extras = new ArrayList(this.extras);
               this.bitField0 |= 256;
            }

            this.extras.addAll(other.extras);
         }
      }

      // Extension fields and unknown fields from other are added after the known fields have been
      // merged.
      this.mergeExtensionFields(other);
      this.unknownFields = this.unknownFields.concat(other.unknownFields);
   }
}
