/*
 * Declares the app's HTTP calls as Retrofit suspend functions, each awaited from a coroutine and
 * answered with a BaseResult wrapping the typed payload. Every endpoint gives an absolute URL, so
 * requests go to one of three hosts regardless of any base URL the Retrofit instance holds:
 * passport for registration, login and SMS codes; shop for ads, version check, user info and
 * account removal; boss for stores, bookings, cameras, logs, IM and work lists. Entity arguments
 * marked @Body are serialized by the client's converter, while RequestBody arguments (uploadImage,
 * applyForeman, commitLog) are sent exactly as the caller built them.
 */
package com.elsazo.buildshop.api

import com.elsazo.buildshop.api.entity.AddCameraEntity
import com.elsazo.buildshop.api.entity.ApplyStoreEntity
import com.elsazo.buildshop.api.entity.AssignCompanyEntity
import com.elsazo.buildshop.api.entity.AuditEntity
import com.elsazo.buildshop.api.entity.BindQrShopEntity
import com.elsazo.buildshop.api.entity.BuildListEntity
import com.elsazo.buildshop.api.entity.CheckAcceptCommitEntity
import com.elsazo.buildshop.api.entity.CommentEntity
import com.elsazo.buildshop.api.entity.CompleteWorkEntity
import com.elsazo.buildshop.api.entity.HideWorkEntity
import com.elsazo.buildshop.api.entity.IntoReportEntity
import com.elsazo.buildshop.api.entity.LeaveWorkEntity
import com.elsazo.buildshop.api.entity.LocationEntity
import com.elsazo.buildshop.api.entity.LoginEntity
import com.elsazo.buildshop.api.entity.LoginQuickEntity
import com.elsazo.buildshop.api.entity.NearByEntity
import com.elsazo.buildshop.api.entity.PauseEntity
import com.elsazo.buildshop.api.entity.RegisterEntity
import com.elsazo.buildshop.api.entity.ResetPasswordEntity
import com.elsazo.buildshop.api.entity.SearchWorkListEntity
import com.elsazo.buildshop.api.entity.StoreSetManagerEntity
import com.elsazo.buildshop.api.entity.SubmitRepairEntity
import com.elsazo.buildshop.api.entity.UpdateCameraEntity
import com.elsazo.buildshop.api.entity.WorkWorkerEditEntity
import com.elsazo.buildshop.api.entity.WorkerSearchEntity
import com.elsazo.buildshop.api.entity.WriteOffEntity
import com.elsazo.buildshop.api.response.BaseResult
import com.elsazo.buildshop.model.AdBean
import com.elsazo.buildshop.model.ApplyForemanBean
import com.elsazo.buildshop.model.ApplyStoreDetailBean
import com.elsazo.buildshop.model.AuditInfoBean
import com.elsazo.buildshop.model.BrandOptionBean
import com.elsazo.buildshop.model.BuildDetailBean
import com.elsazo.buildshop.model.BuildDetailProgressBean
import com.elsazo.buildshop.model.BuildListBean
import com.elsazo.buildshop.model.CameraBean
import com.elsazo.buildshop.model.CameraTokenBean
import com.elsazo.buildshop.model.CheckAcceptDetailBean
import com.elsazo.buildshop.model.CheckAcceptFormBean
import com.elsazo.buildshop.model.CompanyKeyBean
import com.elsazo.buildshop.model.IMInfoBean
import com.elsazo.buildshop.model.LogListBean
import com.elsazo.buildshop.model.PagerBean
import com.elsazo.buildshop.model.PauseType
import com.elsazo.buildshop.model.PreviewPhotoBean
import com.elsazo.buildshop.model.QrShopInfoBean
import com.elsazo.buildshop.model.SearchWorkerBean
import com.elsazo.buildshop.model.StoreCheckManagerBean
import com.elsazo.buildshop.model.StoreDetailBean
import com.elsazo.buildshop.model.UserInfoBean
import com.elsazo.buildshop.model.UserInfoSimpleBean
import com.elsazo.buildshop.model.VersionCheckBean
import com.elsazo.buildshop.model.WorkCountBean
import com.elsazo.buildshop.model.WorkDetailBean
import com.elsazo.buildshop.model.WorkListBean
import com.elsazo.buildshop.model.WorkNearbyBean
import com.elsazo.buildshop.model.WorkProgressBean
import com.elsazo.buildshop.model.WorkWorkersBean

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ApiService {

    /**
     * 品牌选项
     * */
    @GET("https://api.boss.company.example//tenant/options")
    suspend fun brandOptions(): BaseResult<List<BrandOptionBean>>

    /**
     * 启动广告
     *
     * */
    @GET("https://api.shop.company.example//ads/1")
    suspend fun getSplashAd(): BaseResult<List<AdBean>>

    /**
     * app检查更新
     *
     * */
    @GET("https://api.shop.company.example//app/version/check")
    suspend fun versionCheck(): BaseResult<VersionCheckBean>

    /**
     * 用户注册
     * */
    @POST("https://api.passport.company.example//register")
    suspend fun register(@Body loginEntity: RegisterEntity): BaseResult<Boolean>

    /**
     * 用户登录
     * */
    @POST("https://api.passport.company.example//login/quick")
    suspend fun quickLogin(@Body loginEntity: LoginQuickEntity): BaseResult<UserInfoBean>

    /**
     * 用户登录
     * */
    @POST("https://api.passport.company.example//login")
    suspend fun login(@Body loginEntity: LoginEntity): BaseResult<UserInfoBean>

    /**
     * 重置密码短信
     * */
    @POST("https://api.passport.company.example//sms/forgetpwd")
    suspend fun resetPasswordCode(@Query("mobile") mobile: String): BaseResult<Boolean>

    /**
     * 重置密码
     * */
    @POST("https://api.passport.company.example//resetpassword")
    suspend fun resetPassword(@Body resetPasswordEntity: ResetPasswordEntity): BaseResult<Boolean>

    /**
     * 快捷登录短信
     * */
    @POST("https://api.passport.company.example//sms/send/quickLogin")
    suspend fun quickLoginCode(@Query("mobile") mobile: String): BaseResult<Boolean>

    /**
     * 注册短信
     * */
    @POST("https://api.passport.company.example//sms/register")
    suspend fun registerCode(@Query("mobile") mobile: String): BaseResult<Boolean>

    /**
     * 注销短信
     * */
    @POST("https://api.shop.company.example//user/sms/account/destory")
    suspend fun writeOffCode(): BaseResult<Boolean>

    /**
     * 注销
     * */
    @POST("https://api.shop.company.example//user/destory")
    suspend fun writeOff(@Body writeOffEntity: WriteOffEntity): BaseResult<Boolean>

    /**
     * 获取用户信息
     * */
    @GET("https://api.shop.company.example//user/info")
    suspend fun getUserInfo(): BaseResult<UserInfoSimpleBean>

    /**
     * 获取所属工程公司
     * */
    @GET("https://api.boss.company.example//app/build/company/list")
    suspend fun getCompany(): BaseResult<List<CompanyKeyBean>>

    /**
     * 关联公司
     * */
    @POST("https://api.boss.company.example//decorate/worklist/assignCompany")
    suspend fun assignCompany(@Body entity: AssignCompanyEntity): BaseResult<Any>

    /**
     * 门店获取用户信息
     * */
    @GET("https://api.boss.company.example//api/tenant/store/checkManager")
    suspend fun storeCheckManager(@Query("phone") phone: String? = null): BaseResult<StoreCheckManagerBean>

    /**
     * 门店申请
     * */
    @POST("https://api.boss.company.example//api/tenant/store/apply/submit")
    suspend fun applyStore(@Body entity: ApplyStoreEntity): BaseResult<Any>

    /**
     * 门店申请
     * */
    @POST("https://api.boss.company.example//api/tenant/store/apply/update")
    suspend fun updateStore(@Body entity: ApplyStoreEntity): BaseResult<Any>

    /**
     * 申请门店列表
     * */
    @GET("https://api.boss.company.example//api/tenant/store/apply/mine")
    suspend fun applyStoreMyList(): BaseResult<List<ApplyStoreDetailBean>>

    /**
     * 门店申请
     * */
    @GET("https://api.boss.company.example//api/tenant/store/apply/{brandCode}/{shopNo}")
    suspend fun applyStoreDetail(
        @Path("brandCode") brandCode: String? = null,
        @Path("shopNo") shopNo: String? = null
    ): BaseResult<ApplyStoreDetailBean>

    /**
     * 申请门店详情
     * */
    @GET("https://api.boss.company.example//api/tenant/store/apply/{id}")
    suspend fun applyStoreDetailById(
        @Path("id") id: Int? = null
    ): BaseResult<ApplyStoreDetailBean>


    /**
     * 添加门店管理员
     * */
    @POST("https://api.boss.company.example//api/tenant/store/setManager")
    suspend fun storeSetManager(@Body entity: StoreSetManagerEntity): BaseResult<Any>

    /**
     * 删除门店管理员
     * */
    @DELETE("https://api.boss.company.example//api/tenant/store/{storeId}/manager/{managerId}")
    suspend fun storeDeleteManager(
        @Path("storeId") storeId: Int,
        @Path("managerId") managerId: Int
    ): BaseResult<Boolean>

    /**
     * 我负责的门店
     * */
    @GET("https://api.boss.company.example//api/tenant/store/mine")
    suspend fun storeList(): BaseResult<List<StoreDetailBean>>

    /**
     * 建档监控-搭建列表
     * */
    @POST("https://api.boss.company.example//booking/list")
    suspend fun buildList(@Body pager: BuildListEntity): BaseResult<PagerBean<BuildListBean>>

    /**
     * 建档监控-搭建详情
     * */
    @GET("https://api.boss.company.example//booking/{bookingNo}")
    suspend fun buildDetail(@Path("bookingNo") bookingNo: String): BaseResult<BuildDetailBean>

    /**
     * 建档监控-搭建进度
     * */
    @GET("https://api.boss.company.example//api/worklist/customer/progress/{bookingNo}")
    suspend fun buildDetailProgress(@Path("bookingNo") bookingNo: String): BaseResult<BuildDetailProgressBean>

    /**
     * 提交报修信息
     * */
    @POST("https://api.boss.company.example//booking/repair")
    suspend fun submitRepair(@Body entity: SubmitRepairEntity): BaseResult<Boolean>

    /**
     * 上传图片
     * */
    @POST("https://api.boss.company.example//funs/upload/image")
    suspend fun uploadImage(@Body image: RequestBody): BaseResult<String>

    /**
     * 绑定签约门店
     * */
    @POST("https://api.boss.company.example//api/qrcode/bind")
    suspend fun bindQrShop(@Body bindQrShopEntity: BindQrShopEntity): BaseResult<Boolean>

    /**
     * 二维码绑定关联门店信息
     * */
    @GET("https://api.boss.company.example//api/qrcode/{code}")
    suspend fun qrShopInfo(@Path("code") code: String): BaseResult<QrShopInfoBean?>

    /**
     * 验收表数量
     * */
    @GET("https://api.boss.company.example//api/worklist/count")
    suspend fun workCount(): BaseResult<WorkCountBean>

    /**
     * 提交叫工
     * */
    @POST("https://api.boss.company.example//worker/apply")
    suspend fun applyForeman(@Body image: RequestBody): BaseResult<Boolean>

    /**
     * 添加相机
     * */
    @POST("https://api.boss.company.example//camera/add")
    suspend fun addCamera(@Body entity: AddCameraEntity): BaseResult<Boolean>

    /**
     * 更新相机
     * */
    @POST("https://api.boss.company.example//camera/update")
    suspend fun updateCamera(@Body entity: UpdateCameraEntity): BaseResult<Boolean>

    /**
     * 删除相机
     * */
    @DELETE("https://api.boss.company.example//camera/{deviceSerial}")
    suspend fun deleteCamera(@Path("deviceSerial") deviceSerial: String): BaseResult<Boolean>

    /**
     * 我的摄像头
     * */
    @GET("https://api.boss.company.example//camera/mine")
    suspend fun myCameras(): BaseResult<List<CameraBean>>

    /**
     * 刷新摄像头token
     * */
    @GET("https://api.boss.company.example//camera/token")
    suspend fun refreshCameraToken(): BaseResult<CameraTokenBean>

    /**
     * 建档日志
     * */
    @GET("https://api.boss.company.example//api/decorate/logs/{pageSize}/{pageNumber}")
    suspend fun logList(
        @Path("pageSize") pageSize: Int,
        @Path("pageNumber") pageNumber: Int,
        @Query("key") key: String? = null,
        @Query("beginTime") beginTime: String? = null,
        @Query("endTime") endTime: String? = null
    ): BaseResult<PagerBean<LogListBean>>

    /**
     * 填写日志
     * */
    @POST("https://api.boss.company.example//api/decorate/log")
    suspend fun commitLog(@Body image: RequestBody): BaseResult<Any>

    /**
     * 匠人申请
     * */
    @GET("https://api.boss.company.example//worker/apply")
    suspend fun applyForemanDetail(): BaseResult<ApplyForemanBean?>

    /**
     * im上线
     * */
    @POST("https://api.boss.company.example//im/online")
    suspend fun imOnline(): BaseResult<IMInfoBean>

    /**
     * im下线
     * */
    @POST("https://api.boss.company.example//im/offline")
    suspend fun imOffline(): BaseResult<Boolean>

    /**
     * 门店审核详情
     * */
    @GET("https://api.boss.company.example//api/worklist/form/{workId}/{type}")
    suspend fun auditInfo(@Path("workId") workId: Long, @Path("type") type: Int): BaseResult<AuditInfoBean>

    /**
     * 离线验收提交
     * */
    @POST("https://api.boss.company.example//api/worklist/offline")
    suspend fun checkAcceptCommit(@Body checkAcceptCommitEntity: CheckAcceptCommitEntity): BaseResult<Any>

    /**
     * 离线验收表
     * */
    @GET("https://api.boss.company.example//api/worklist/offline")
    suspend fun checkAcceptForm(): BaseResult<CheckAcceptFormBean>

    /**
     * 离线验收详情
     * */
    @GET("https://api.boss.company.example//api/worklist/offline/{bookingNo}")
    suspend fun checkAcceptDetail(@Path("bookingNo") bookingNo: String): BaseResult<CheckAcceptDetailBean>

    /**
     * 搜索匠人
     * */
    @POST("https://api.boss.company.example//api/worker/search")
    suspend fun workerSearch(@Body workerSearchEntity: WorkerSearchEntity): BaseResult<PagerBean<SearchWorkerBean>>

    /**
     * 搜索附近施工单
     * */
    @POST("https://api.boss.company.example//api/worklist/nearby")
    suspend fun workNearby(@Body nearByEntity: NearByEntity): BaseResult<List<WorkNearbyBean>>

    /**
     * 搜索施工单
     * */
    @POST("https://api.boss.company.example//api/worklist/search")
    suspend fun workSearch(@Body entity: SearchWorkListEntity): BaseResult<List<WorkListBean>>

    /**
     * 施工单列表
     * */
    @POST("https://api.boss.company.example//api/worklist/list")
    suspend fun workList(@Body pager: BuildListEntity): BaseResult<PagerBean<WorkListBean>>

    /**
     * 施工单工匠
     * */
    @GET("https://api.boss.company.example//api/worklist/workers/{workId}")
    suspend fun workWorkers(@Path("workId") workId: Long): BaseResult<WorkWorkersBean>

    /**
     * 施工单状态
     * */
    @GET("https://api.boss.company.example//api/worklist/progress/{bookingNo}")
    suspend fun workProgress(@Path("bookingNo") bookingNo: String): BaseResult<List<WorkProgressBean>>

    /**
     * 施工单进度
     * */
    @GET("https://api.boss.company.example//api/worklist/progress/detail/{bookingNo}")
    suspend fun workDetail(@Path("bookingNo") bookingNo: String): BaseResult<WorkDetailBean>

    /**
     * 获取工单预览照片
     * */
    @GET("https://api.boss.company.example//api/worklist/photo/{type}/{category}")
    suspend fun workPreviewPhoto(@Path("type") type: Int, @Path("category") category: Int): BaseResult<List<PreviewPhotoBean>>

    /**
     * 追加和更改施工单师傅
     * */
    @POST("https://api.boss.company.example//api/worklist/setWorkers")
    suspend fun workWorkersEdit(@Body editEntity: WorkWorkerEditEntity): BaseResult<Any>

    /**
     * 完工申请
     * */
    @POST("https://api.boss.company.example//api/worklist/completeApply")
    suspend fun completeWork(@Body completeWorkEntity: CompleteWorkEntity): BaseResult<Any>

    /**
     * 隐藏追加施工单
     * */
    @POST("https://api.boss.company.example//api/worklist/hideProjectApply")
    suspend fun hideWork(@Body hideWorkEntity: HideWorkEntity): BaseResult<Any>

    /**
     * 放弃追加施工单
     * */
    @POST("https://api.boss.company.example//api/worklist/giveUpApply")
    suspend fun leaveWork(@Body leaveWorkEntity: LeaveWorkEntity): BaseResult<Any>

    /**
     * 撤回暂停
     * */
    @POST("https://api.boss.company.example//api/worklist/revoke/pauseApply/{bookingNo}")
    suspend fun revokeWork(@Path("bookingNo") bookingNo: String): BaseResult<Any>

    /**
     * 重启施工单
     * */
    @POST("https://api.boss.company.example//api/worklist/restart/{bookingNo}")
    suspend fun restartWork(@Path("bookingNo") bookingNo: String): BaseResult<Any>

    /**
     * 评分接口
     * */
    @POST("https://api.boss.company.example//api/worklist/comment")
    suspend fun workComment(@Body commentEntity: CommentEntity): BaseResult<Any>

    /**
     * 进场签到
     * */
    @POST("https://api.boss.company.example//api/worklist/checkin/{id}")
    suspend fun intoCheck(@Path("id") workId: Long, @Body body: LocationEntity): BaseResult<Any>

    /**
     * 申报进场信息
     * */
    @POST("https://api.boss.company.example//api/worklist/reportInfoBeforeWorking")
    suspend fun intoReport(@Body body: IntoReportEntity): BaseResult<Any>


    /**
     * 暂停施工单
     * */
    @POST("https://api.boss.company.example//api/worklist/pauseApply")
    suspend fun pauseWork(@Body pauseEntity: PauseEntity): BaseResult<Any>

    /**
     * 获取暂停施工单原因对应的选项
     * */
    @GET("https://api.boss.company.example//api/worklist/pauseApplyType")
    suspend fun pauseType(): BaseResult<List<PauseType>>

    /**
     * 工单审核
     * */
    @POST("https://api.boss.company.example//api/worklist/audit/{applyId}")
    suspend fun audit(@Path("applyId") applyId: Long, @Body pauseEntity: AuditEntity): BaseResult<Any>
}
