/*
 * Declares the single callback through which every carrier class reports a bill.
 */
package a5game.lib.pay;

/**
 * Handed in by the game. result is 1 paid, 2 failed or 4 cancelled; CuPay also passes on its
 * SDK's 3.
 */
public interface A5PayCallback {
    void onPayResult(int result, int feeIndex);
}
