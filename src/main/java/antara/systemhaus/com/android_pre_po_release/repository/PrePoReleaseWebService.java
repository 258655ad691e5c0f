/*
 * Declares the Retrofit calls used while releasing raw material. One fetches a stock operation by
 * id. The other posts a raw material request and gets back grouped volume balances, also wrapped
 * in RequestResult.
 */
package antara.systemhaus.com.android_pre_po_release.repository;

import antara.systemhaus.com.android_pre_po_release.domain.request.MateriaPrimaRequest;
import antara.systemhaus.com.android_pre_po_release.domain.view.OperacaoEstoqueView;
import antara.systemhaus.com.android_pre_po_release.domain.view.SaldoVolumeAgrupadoView;
import antara.systemhaus.com.base.request.retrofit.RequestResult;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface PrePoReleaseWebService {

    /**
     * Same path pattern as the destination lookup, but under findOperacaoEstoque rather than
     * findOperacaoEstoqueDestino.
     */
    @GET("materiaPrima/findOperacaoEstoque/{idOperacaoEstoque}")
    Call<RequestResult<OperacaoEstoqueView>> findOperacaoEstoque(@Path("idOperacaoEstoque") String idOperacaoEstoque);

    /**
     * The request object is serialized as the body, and the reply is a single grouped balance
     * view.
     */
    @POST("materiaPrima/saldoVolume")
    Call<RequestResult<SaldoVolumeAgrupadoView>> saldoVolume(@Body MateriaPrimaRequest materiaPrimaRequest);

}
