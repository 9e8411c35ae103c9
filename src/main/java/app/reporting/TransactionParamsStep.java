/*
 * Adds the TRANSACTION_ID option as ltid unconditionally, and currency_id only when set. Both come
 * from extras alone, since getOption has no fallback for them.
 */
package app.reporting;

public class TransactionParamsStep implements RequestStep {
    
    @Override
    public void apply(AdRequest2 request, RequestContext context) {
        String transactionId = request.getOption("TRANSACTION_ID");
        String currencyId = request.getOption("CURRENCY_ID");
        context.request.addParam("ltid", transactionId);
        if (Util.StringUtils.isNotEmpty(currencyId)) {
            context.request.addParam("currency_id", currencyId);
        }
    }
}
