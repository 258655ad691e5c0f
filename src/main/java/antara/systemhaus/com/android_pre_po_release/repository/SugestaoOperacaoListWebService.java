/*
 * Declares one Retrofit call that posts a generic filter and receives a list of stock operation
 * suggestions, wrapped as a whole in RequestResult.
 */
package antara.systemhaus.com.android_pre_po_release.repository;

import antara.systemhaus.com.android_pre_po_release.domain.SugestaoOperacaoEstoqueList;
import antara.systemhaus.com.android_pre_po_release.domain.request.DefaultRequestFilter;
import antara.systemhaus.com.base.request.retrofit.RequestResult;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SugestaoOperacaoListWebService {

    /**
     * The filter criteria go in the POST body, not in the URL.
     */
    @POST("sugestaoOperacaoEstoque/listWithEntryOut")
    Call<RequestResult<SugestaoOperacaoEstoqueList>> listWithEntryOut(@Body DefaultRequestFilter defaultRequestFilter);
}
