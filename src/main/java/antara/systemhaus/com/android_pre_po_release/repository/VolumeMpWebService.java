/*
 * Declares one Retrofit call that posts an order-opening DTO to release a pre-order, with the
 * outcome returned as a Boolean inside RequestResult.
 */
package antara.systemhaus.com.android_pre_po_release.repository;

import antara.systemhaus.com.android_pre_po_release.domain.AberturaOpDTO;
import antara.systemhaus.com.base.request.retrofit.RequestResult;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface VolumeMpWebService {

    @POST("aberturaOp/liberaPreOp")
    Call<RequestResult<Boolean>> liberaPreOp(@Body AberturaOpDTO aberturaOpDTO);
}
