/*
 * Declares the Retrofit calls for production orders. There are two GET lookups, one by scanned
 * barcode and one for a classifier by code. A third call is a POST search by number that returns a
 * list DTO. Every reply comes wrapped in RequestResult.
 */
package antara.systemhaus.com.android_pre_po_release.repository;

import antara.systemhaus.com.android_pre_po_release.domain.ListOpDTO;
import antara.systemhaus.com.android_pre_po_release.domain.request.OrdemProducaoRequest;
import antara.systemhaus.com.android_pre_po_release.domain.view.ClassificadorView;
import antara.systemhaus.com.android_pre_po_release.domain.view.OrdemProducaoView;
import antara.systemhaus.com.base.request.retrofit.RequestResult;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface OrdemProducaoWebService {

    /**
     * The barcode text goes into the URL path exactly as passed in.
     */
    @GET("ordemProducao/findOpById/{barcodeOP}")
    Call<RequestResult<OrdemProducaoView>> findOpById(@Path("barcodeOP") String barcodeOP);

    /**
     * The classifier code is taken as a String and placed in the path, so any formatting is up to
     * the caller.
     */
    @GET("ordemProducao/findClassificador/{cdClassificador}")
    Call<RequestResult<ClassificadorView>> findClassificador(@Path("cdClassificador") String cdClassificador);

    /**
     * Uses POST so the search criteria travel as a serialized request body rather than in the URL.
     */
    @POST("ordemProducao/findOpsByNr")
    Call<RequestResult<ListOpDTO>> findOpsByNr(@Body OrdemProducaoRequest ordemProducaoRequest);
}
