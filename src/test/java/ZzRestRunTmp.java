import backend.BackendServer;
import app.network.gson.GsonConverterFactory;
import com.google.gson.*;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.syrovio.genies.apis.*;
import com.syrovio.genies.apis.request.*;
import com.syrovio.genies.apis.response.*;
import com.syrovio.genies.apis.response.art_action.*;
import com.syrovio.genies.apis.response.matchArt.*;
import com.syrovio.genies.timing.model.*;
import com.syrovio.genies.timing.model.exhibition.*;
import com.syrovio.genies.timing.model.gallery.*;
import com.syrovio.genies.ui.validation.model.*;
import okhttp3.*;
import retrofit2.Retrofit;
import java.nio.file.*;
import java.util.*;

@org.junit.runner.RunWith(org.robolectric.RobolectricTestRunner.class)
public class ZzRestRunTmp {
    static void check(boolean b, String what) { org.junit.Assert.assertTrue(what, b); System.out.println((b ? "ok   " : "FAIL ") + what); }
    @org.junit.Test public void run() throws Exception {
        BackendServer s = com.syrovio.genies.TestBackend.reset();
        Gson gson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();
        RestApi api = com.syrovio.genies.App.getRestApi();
        GalleryListResponse gl = api.getGalleries().blockingGet();
        check(gl.items.size() == 5 && gl.items.get(0).timings.size() == 7 && gl.items.get(0).image.startsWith(s.url()) && gl.items.get(0).location.coordinates.get(0) == 2.3522, "galleries");
        GalleryResponse g = api.getGallery(gl.items.get(2).id).blockingGet();
        check(g.gallery.name.getFrName().equals("Musée du Quai") && g.gallery.about.getEnName() != null && g.gallery.link != null, "gallery");
        check(api.getGalleryArtistCollection(g.gallery.id).blockingGet().getData().get(0).getPrints().get(0).getThumbPath() != null, "gallery arts");
        ExhibitionListResponse el = api.getExhibitions().blockingGet();
        check(el.items.size() == 5 && el.items.get(0).startDate > 0 && el.items.get(0).image != null, "exhibitions");
        Exhibition2 e = api.getExhibition("5f06052dadba7e04808763b0").blockingGet().exhibition;
        check(e.artists.size() == 2 && e.programs.size() == 2 && e.maps.get(0).index.get(0).description.getDescription().getEnName() != null && e.webLink != null && e.imageUrl != null, "exhibition");
        check(api.getArtList(2, 20).blockingGet().data.size() == 10, "paging");
        AllArtDetails art = api.getArtDetails("5f60ff000000000000000001").blockingGet().getData();
        check(art.getArtist().getName().getEnName().equals("Elise Duval") && art.getPrints().get(0).getOwners().get(0).getOwnerData().getName() != null, "art");
        // sign up, login
        User u = new User(); Name n = new Name(); n.setEnName("Bob"); n.setFrName("Bob"); u.setName(n); u.setEmail("bob@example.com"); u.setPassword("pw"); u.is_email_validated = false;
        RequestUser ru = new RequestUser(); ru.setUser(u); ru.isUserFromApp = true;
        String bob = api.signUp(ru).blockingGet().getData().getId();
        User login = new User(); login.setEmail("bob@example.com"); login.setPassword("pw");
        check(bob.equals(api.signIn(login).blockingGet().getData().getId()), "sign-up then login");
        final List<String> err = new ArrayList<>();
        GenericRetrofitErrorHandler h = new GenericRetrofitErrorHandler(new GenericRetrofitErrorHandler.IErrorCallback() {
            public void ErrorObject(GenericAPIErrorResponse o) { err.add(o.getResponseCode() + " " + o.getResponseMessage()); }
            public void ErrorMsg(String m) { err.add(m); } });
        try { api.signUp(ru).blockingGet(); } catch (RuntimeException ex) { h.handle(ex.getCause()); }
        login.setPassword("bad");
        try { api.signIn(login).blockingGet(); } catch (RuntimeException ex) { h.handle(ex.getCause()); }
        check(err.equals(List.of("404 User already present", "404 Invalid email or password")), "error bodies " + err);
        // email validation with the mailed link
        String link = s.lastMail("bob@example.com"); String token = link.substring(link.lastIndexOf('/') + 1);
        ValidationRequest vr = gson.fromJson("{\"id\":\"" + token.substring(0, 24) + "\",\"validation_key\":\"" + token.substring(24) + "\"}", ValidationRequest.class);
        check(api.validateEmail(vr).blockingGet().getResponseCode() == 200, "email validation " + link);
        User fp = new User(); fp.setEmail("alice@example.com");
        api.forgotPassword(fp).blockingGet();
        link = s.lastMail("alice@example.com"); token = link.substring(link.lastIndexOf('/') + 1);
        ResetKeyRequest rk = gson.fromJson("{\"id\":\"" + token.substring(0, 24) + "\",\"reset_key\":\"" + token.substring(24) + "\"}", ResetKeyRequest.class);
        check(api.resetPassword(rk).blockingGet().getResponseCode() == 200, "reset key " + link);
        // temp user, search, near, running
        User tu = new User(); tu.setMobileId("dev-9"); RequestUser tr = new RequestUser(); tr.setUser(tu); tr.isUserFromApp = true;
        String temp = api.sendDeviceID(tr).blockingGet().getData().getId();
        check(api.getSearchData("lantern").blockingGet().data.arts.size() == 3 && api.getAllSearchData().blockingGet().data.galleries.size() == 5, "search by term");
        NearbyExhibitionGalleryResponse near = api.getExhibitionGalleryNearBy("2.3522", "48.8566", "800").blockingGet();
        check(near.data.galleries.size() == 2 && near.data.exhibitions.get(0).locations.get(0).location.coordinates.size() == 2, "near-search");
        check(api.checkCurrentExhibition(2.3522, 48.8566).blockingGet().exhibition.id.equals("5f06052dadba7e04808763b0") && api.checkCurrentExhibition(0, 0).blockingGet().exhibition == null, "running");
        // scan: hash of the bytes, matching, scanned list; qr; favourites; counts
        byte[] jpg = Files.readAllBytes(Paths.get("/work/main/stubs/backend/images/scan_art.jpg"));
        String hash = api.getScanImageHash(RequestBody.create(MediaType.parse("image/jpg"), jpg)).blockingGet().getData().getHash_code();
        FindMatch fm = new FindMatch(); fm.user = new FindMatchUser(); fm.user.id = temp;
        check(api.findMatch(hash, fm).blockingGet().getData().getId().equals("5f60ff000000000000000001"), "scan hash + matching");
        api.getQRArtData("5f60ff000000000000000002", fm).blockingGet();
        check(api.getArtCollection(temp, "scanned").blockingGet().getData().getScannedArts().size() == 2, "scanned per user");
        ArtCountRequest cr = new ArtCountRequest(); cr.setPurpose("favorite"); CountUser cu = new CountUser(); cu.setId(temp); cr.setUser(cu);
        int before = art.favoriteCount;
        check(api.getCountArt(art.id, cr).blockingGet().getData().getFavoriteCount() == before + 1, "count");
        check(api.getArtFavStatus(temp, art.id).blockingGet().getData().getFavoriteArts().size() == 1 && api.getArtCollection(bob, "favorites").blockingGet().getData().getFavoriteArts().isEmpty(), "favourites per user");
        check(api.getArtCollection("5f30cc000000000000000001", "owned").blockingGet().getData().getOwnedArts().size() == 3, "owned");
        check(api.getExpertList("print").blockingGet().getExperts().size() == 1, "experts");
        check(api.getArtistDetail("5f40dd000000000000000002").blockingGet().getData().getBio() != null && api.getArtistCollection("5f40dd000000000000000002").blockingGet().getData().size() == 10, "artist");
        PrivacyStatusUpdateRequest ps = gson.fromJson("{\"status\":true}", PrivacyStatusUpdateRequest.class);
        api.updatePrivacyStatus(temp, "5f10aa000000000000000001", ps).blockingGet();
        check(api.getPrivacyList(temp).blockingGet().getPrivacyData().get(0).getPrivacies().get(0).getNotifyMe(), "whitelist");
        UploadFile uf = new UploadFile(); uf.setFileData("data:image/jpeg;base64," + Base64.getEncoder().encodeToString(jpg)); UploadFileRequest ur = new UploadFileRequest(); ur.setUploadFile(uf);
        String url = api.uploadFile(ur).blockingGet().getData().getOriPath();
        byte[] back = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().bytes();
        check(Arrays.equals(back, jpg), "upload served " + url);
        User up = new User(); up.setProfilePath(url); RequestUser upr = new RequestUser(); upr.setUser(up);
        check(api.putProfileData(temp, upr).blockingGet().getData().getProfilePath().equals(url), "profile put");
        s.reset();
        check(api.getArtFavStatus("5f30cc000000000000000001", art.id).blockingGet().getData().getFavoriteArts().isEmpty(), "reset");
    }
}
