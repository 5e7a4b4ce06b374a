/*
 * Maps the numeric endpoint selector to a service URL, with one set of URL constants per
 * environment. Each getter starts from the production URL and switches only for 0 (development) or
 * 1 (integration). So 2, a negative number or any other value resolves to production. The request
 * tasks in this package pass their endpointType straight in.
 */
package es.lorlavan.wspetitions.request;

public class PaymentEndpoints {
	/**
	 * Development URLs, returned only for selector 0.
	 */
	private static String DEV_PAGO_VIRTUAL = "https://ws-dev.gateway.example:45443/PaysysWebService/virtualControllerV2/pagoVirtual";
	private static String DEV_SIS_REALIZAR_PAGO = "https://pay-dev.gateway.example/sis/realizarPago";
	private static String DEV_GENERA_FIRMA = "https://ws-dev.gateway.example:45443/PaysysWebService/virtualControllerV2/generaFirmaPagoVirtual";
	private static String DEV_OBTENER_PLAN_VENTAS = "https://ws-dev.gateway.example:45443/PaysysWebService/virtualControllerV2/obtenerPlanVentas";
	private static String DEV_GENERA_FIRMA_SHA256 = "https://ws-dev.gateway.example:45443/PaysysWebService/virtualControllerV2/generaFirmaPagoVirtualSHA256";
	private static String DEV_CONSULTA_CVV_OBLIGATORIO = "https://ws-dev.gateway.example:45443/PaysysWebService/virtualControllerV2/consultaCVVObligatorio";
	private static String DEV_COMPRUEBA_FIRMA_SHA256 = "https://ws-dev.gateway.example:45443/PaysysWebService/virtualControllerV2/compruebaFirmaPagoVirtualSHA256";
	
	/**
	 * Integration URLs, returned only for selector 1.
	 */
	private static String INT_PAGO_VIRTUAL = "https://ws-int.gateway.example:45443/PaysysWebService/virtualControllerV2/pagoVirtual";
	private static String INT_SIS_REALIZAR_PAGO = "https://pay-int.gateway.example:25443/sis/realizarPago";
	private static String INT_GENERA_FIRMA = "https://ws-int.gateway.example:45443/PaysysWebService/virtualControllerV2/generaFirmaPagoVirtual";
	private static String INT_OBTENER_PLAN_VENTAS = "https://ws-int.gateway.example:45443/PaysysWebService/virtualControllerV2/obtenerPlanVentas";
	private static String INT_GENERA_FIRMA_SHA256 = "https://ws-int.gateway.example:45443/PaysysWebService/virtualControllerV2/generaFirmaPagoVirtualSHA256";
	private static String INT_CONSULTA_CVV_OBLIGATORIO = "https://ws-int.gateway.example:45443/PaysysWebService/virtualControllerV2/consultaCVVObligatorio";
	private static String INT_COMPRUEBA_FIRMA_SHA256 = "https://ws-int.gateway.example:45443/PaysysWebService/virtualControllerV2/compruebaFirmaPagoVirtualSHA256";
	
	/**
	 * Production URLs, the default for any selector other than 0 or 1.
	 */
	private static String PROD_PAGO_VIRTUAL = "https://ws.gateway.example/PaysysWebService/virtualControllerV2/pagoVirtual";
	private static String PROD_SIS_REALIZAR_PAGO = "https://pay.gateway.example/sis/realizarPago";
	private static String PROD_GENERA_FIRMA = "https://ws.gateway.example/PaysysWebService/virtualControllerV2/generaFirmaPagoVirtual";
	private static String PROD_OBTENER_PLAN_VENTAS = "https://ws.gateway.example/PaysysWebService/virtualControllerV2/obtenerPlanVentas";
	private static String PROD_GENERA_FIRMA_SHA256 = "https://ws.gateway.example/PaysysWebService/virtualControllerV2/generaFirmaPagoVirtualSHA256";
	private static String PROD_CONSULTA_CVV_OBLIGATORIO = "https://ws.gateway.example/PaysysWebService/virtualControllerV2/consultaCVVObligatorio";
	private static String PROD_COMPRUEBA_FIRMA_SHA256 = "https://ws.gateway.example/PaysysWebService/virtualControllerV2/compruebaFirmaPagoVirtualSHA256";
	
	/**
	 * PaymentResponseTask uses this for the payment call; being package-private, only this package
	 * can reach it. Example: 1 gives INT_PAGO_VIRTUAL, while 7 matches no case and keeps
	 * PROD_PAGO_VIRTUAL.
	 */
	static String getPaymentUrl(int endpointType) {
		String url = PROD_PAGO_VIRTUAL;
		switch (endpointType) {
		case 0:
			url = DEV_PAGO_VIRTUAL;
			break;
		case 1:
			url = INT_PAGO_VIRTUAL;
			break;
		case 2:
			url = PROD_PAGO_VIRTUAL;
			break;
		}
		return url;
	}
	
	/**
	 * The only public getter here, so code outside the package can obtain the SIS payment URL. The
	 * selector rules match the other getters: 0 gives DEV_SIS_REALIZAR_PAGO and -1 gives
	 * PROD_SIS_REALIZAR_PAGO.
	 */
	public static String getSisPaymentUrl(int endpointType) {
		String url = PROD_SIS_REALIZAR_PAGO;
		switch (endpointType) {
			case 0:
				url = DEV_SIS_REALIZAR_PAGO;
				break;
			case 1:
				url = INT_SIS_REALIZAR_PAGO;
				break;
			case 2:
				url = PROD_SIS_REALIZAR_PAGO;
				break;
			}
			return url;
	}

	/**
	 * SignatureRequestTask uses this to reach the SHA-256 signing service; it is package-private
	 * like getPaymentUrl. Example: endpointType 1 returns INT_GENERA_FIRMA_SHA256.
	 */
	static String getSha256SignUrl(int endpointType) {
		String url = PROD_GENERA_FIRMA_SHA256;
		switch (endpointType) {
		case 0:
			url = DEV_GENERA_FIRMA_SHA256;
			break;
		case 1:
			url = INT_GENERA_FIRMA_SHA256;
			break;
		case 2:
			url = PROD_GENERA_FIRMA_SHA256;
			break;
		}
		return url;
	}
	
}
