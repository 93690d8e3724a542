package unnamed;

public class PurchaseHistoryScreens {
}
