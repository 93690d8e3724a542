/*
 * Fixed target whose equals treats every ChatbotAndChatUrl as equal, whatever string reached the
 * superclass. A constant hashCode matches that rule, and toString returns a fixed label.
 */
package unnamed;

public final class ChatbotAndChatUrl extends LayoutOwner {
   public static final ChatbotAndChatUrl CHATBOT_AND_CHAT_URL = new ChatbotAndChatUrl("https://aichat.streaming.example");

   public ChatbotAndChatUrl(String str) {
      super(str);
   }

   public final boolean equals(Object obj) {
      if (this == obj) {
         return true;
      } else if (!(obj instanceof ChatbotAndChatUrl)) {
         return false;
      } else {
         return true;
      }
   }

   public final int hashCode() {
      return -1507317506;
   }

   public final String toString() {
      return "ChatbotAndChat";
   }
}
