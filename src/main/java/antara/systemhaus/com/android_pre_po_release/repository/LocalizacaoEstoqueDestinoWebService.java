/*
 * Declares a Retrofit endpoint that fetches the destination-side stock operation view for a given
 * operation id, with the reply wrapped in RequestResult.
 */
package antara.systemhaus.com.android_pre_po_release.repository;

import antara.systemhaus.com.android_pre_po_release.domain.view.OperacaoEstoqueView;
import antara.systemhaus.com.base.request.retrofit.RequestResult;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface LocalizacaoEstoqueDestinoWebService {

    /**
     * The id is placed in the URL path as a segment, not sent as a query parameter or body.
     */
    @GET("materiaPrima/findOperacaoEstoqueDestino/{idOperacaoEstoque}")
    Call<RequestResult<OperacaoEstoqueView>> findOperacaoEstoque(@Path("idOperacaoEstoque") String idOperacaoEstoque);
}
