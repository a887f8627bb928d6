package com.ValdeNix.InsuranceForAndroid;

public final class R {

    public static final class dimen {

        public static int dimen_572dp = 2131166375;

        public static int dimen_573dp = 2131166376;

        public static int dimen_574dp = 2131166377;

        public static int dimen_575dp = 2131166378;

        public static int dimen_576dp = 2131166379;

        public static int dimen_577dp = 2131166380;

        public static int dimen_578dp = 2131166381;

        public static int dimen_579dp = 2131166382;

        public static int dimen_57dp = 2131166383;

        public static int dimen_580dp = 2131166384;

        public static int dimen_581dp = 2131166385;

        public static int dimen_582dp = 2131166386;

        public static int dimen_583dp = 2131166387;

        public static int dimen_584dp = 2131166388;

        public static int dimen_585dp = 2131166389;

        public static int dimen_586dp = 2131166390;

        public static int dimen_587dp = 2131166391;

        public static int dimen_588dp = 2131166392;

        public static int dimen_589dp = 2131166393;

        public static int dimen_58dp = 2131166394;

        public static int dimen_590dp = 2131166395;

        public static int dimen_591dp = 2131166396;

        public static int dimen_592dp = 2131166397;

        public static int dimen_593dp = 2131166398;

        public static int dimen_594dp = 2131166399;

        public static int dimen_595dp = 2131166400;

        public static int dimen_596dp = 2131166401;

        public static int dimen_597dp = 2131166402;

        public static int dimen_598dp = 2131166403;

        public static int dimen_599dp = 2131166404;

        public static int dimen_59dp = 2131166405;

        public static int dimen_5dp = 2131166406;

        public static int dimen_600dp = 2131166407;

        public static int dimen_601dp = 2131166408;

        public static int dimen_602dp = 2131166409;

        public static int dimen_603dp = 2131166410;

        public static int dimen_604dp = 2131166411;

        public static int dimen_605dp = 2131166412;

        public static int dimen_606dp = 2131166413;

        public static int dimen_607dp = 2131166414;

        public static int dimen_608dp = 2131166415;

        public static int dimen_609dp = 2131166416;

        public static int dimen_60dp = 2131166417;

        public static int dimen_610dp = 2131166418;

        public static int dimen_611dp = 2131166419;

        public static int dimen_612dp = 2131166420;

        public static int dimen_613dp = 2131166421;

        public static int dimen_614dp = 2131166422;

        public static int dimen_615dp = 2131166423;

        public static int dimen_616dp = 2131166424;

        public static int dimen_617dp = 2131166425;

        public static int dimen_618dp = 2131166426;

        public static int dimen_619dp = 2131166427;

        public static int dimen_61dp = 2131166428;

        public static int dimen_620dp = 2131166429;

        public static int dimen_621dp = 2131166430;

        public static int dimen_622dp = 2131166431;

        public static int dimen_623dp = 2131166432;

        public static int dimen_624dp = 2131166433;

        public static int dimen_625dp = 2131166434;

        public static int dimen_626dp = 2131166435;

        public static int dimen_627dp = 2131166436;

        public static int dimen_628dp = 2131166437;

        public static int dimen_629dp = 2131166438;

        public static int dimen_62dp = 2131166439;

        public static int dimen_630dp = 2131166440;

        public static int dimen_631dp = 2131166441;

        public static int dimen_632dp = 2131166442;

        public static int dimen_633dp = 2131166443;

        public static int dimen_634dp = 2131166444;

        public static int dimen_635dp = 2131166445;

        public static int dimen_636dp = 2131166446;

        public static int dimen_637dp = 2131166447;

        public static int dimen_638dp = 2131166448;

        public static int dimen_639dp = 2131166449;

        public static int dimen_63dp = 2131166450;

        public static int dimen_640dp = 2131166451;

        public static int dimen_641dp = 2131166452;

        public static int dimen_642dp = 2131166453;

        public static int dimen_643dp = 2131166454;

        public static int dimen_644dp = 2131166455;

        public static int dimen_645dp = 2131166456;

        public static int dimen_646dp = 2131166457;

        public static int dimen_647dp = 2131166458;

        public static int dimen_648dp = 2131166459;

        public static int dimen_649dp = 2131166460;

        public static int dimen_64dp = 2131166461;

        public static int dimen_650dp = 2131166462;

        public static int dimen_651dp = 2131166463;

        public static int dimen_652dp = 2131166464;

        public static int dimen_653dp = 2131166465;

        public static int dimen_654dp = 2131166466;

        public static int dimen_655dp = 2131166467;

        public static int dimen_656dp = 2131166468;

        public static int dimen_657dp = 2131166469;

        public static int dimen_658dp = 2131166470;

        public static int dimen_659dp = 2131166471;

        public static int dimen_65dp = 2131166472;

        public static int dimen_660dp = 2131166473;

        public static int dimen_661dp = 2131166474;

        public static int dimen_662dp = 2131166475;

        public static int dimen_663dp = 2131166476;

        public static int dimen_664dp = 2131166477;

        public static int dimen_665dp = 2131166478;

        public static int dimen_666dp = 2131166479;

        public static int dimen_667dp = 2131166480;

        public static int dimen_668dp = 2131166481;

        public static int dimen_669dp = 2131166482;

        public static int dimen_66dp = 2131166483;

        public static int dimen_670dp = 2131166484;

        public static int dimen_671dp = 2131166485;

        public static int dimen_672dp = 2131166486;

        public static int dimen_673dp = 2131166487;

        public static int dimen_674dp = 2131166488;

        public static int dimen_675dp = 2131166489;

        public static int dimen_676dp = 2131166490;

        public static int dimen_677dp = 2131166491;

        public static int dimen_678dp = 2131166492;

        public static int dimen_679dp = 2131166493;

        public static int dimen_67dp = 2131166494;

        public static int dimen_680dp = 2131166495;

        public static int dimen_681dp = 2131166496;

        public static int dimen_682dp = 2131166497;

        public static int dimen_683dp = 2131166498;

        public static int dimen_684dp = 2131166499;

        public static int dimen_685dp = 2131166500;

        public static int dimen_686dp = 2131166501;

        public static int dimen_687dp = 2131166502;

        public static int dimen_688dp = 2131166503;

        public static int dimen_689dp = 2131166504;

        public static int dimen_68dp = 2131166505;

        public static int dimen_690dp = 2131166506;

        public static int dimen_691dp = 2131166507;

        public static int dimen_692dp = 2131166508;

        public static int dimen_693dp = 2131166509;

        public static int dimen_694dp = 2131166510;

        public static int dimen_695dp = 2131166511;

        public static int dimen_696dp = 2131166512;

        public static int dimen_697dp = 2131166513;

        public static int dimen_698dp = 2131166514;

        public static int dimen_699dp = 2131166515;

        public static int dimen_69dp = 2131166516;

        public static int dimen_6dp = 2131166517;

        public static int dimen_700dp = 2131166518;

        public static int dimen_701dp = 2131166519;

        public static int dimen_702dp = 2131166520;

        public static int dimen_703dp = 2131166521;

        public static int dimen_704dp = 2131166522;

        public static int dimen_705dp = 2131166523;

        public static int dimen_706dp = 2131166524;

        public static int dimen_707dp = 2131166525;

        public static int dimen_708dp = 2131166526;

        public static int dimen_709dp = 2131166527;

        public static int dimen_70dp = 2131166528;

        public static int dimen_710dp = 2131166529;

        public static int dimen_711dp = 2131166530;

        public static int dimen_712dp = 2131166531;

        public static int dimen_713dp = 2131166532;

        public static int dimen_714dp = 2131166533;

        public static int dimen_715dp = 2131166534;

        public static int dimen_716dp = 2131166535;

        public static int dimen_717dp = 2131166536;

        public static int dimen_718dp = 2131166537;

        public static int dimen_719dp = 2131166538;

        public static int dimen_71dp = 2131166539;

        public static int dimen_720dp = 2131166540;

        public static int dimen_721dp = 2131166541;

        public static int dimen_722dp = 2131166542;

        public static int dimen_723dp = 2131166543;

        public static int dimen_724dp = 2131166544;

        public static int dimen_725dp = 2131166545;

        public static int dimen_726dp = 2131166546;

        public static int dimen_727dp = 2131166547;

        public static int dimen_728dp = 2131166548;

        public static int dimen_729dp = 2131166549;

        public static int dimen_72dp = 2131166550;

        public static int dimen_730dp = 2131166551;

        public static int dimen_731dp = 2131166552;

        public static int dimen_732dp = 2131166553;

        public static int dimen_733dp = 2131166554;

        public static int dimen_734dp = 2131166555;

        public static int dimen_735dp = 2131166556;

        public static int dimen_736dp = 2131166557;

        public static int dimen_737dp = 2131166558;

        public static int dimen_738dp = 2131166559;

        public static int dimen_739dp = 2131166560;

        public static int dimen_73dp = 2131166561;

        public static int dimen_740dp = 2131166562;

        public static int dimen_741dp = 2131166563;

        public static int dimen_742dp = 2131166564;

        public static int dimen_743dp = 2131166565;

        public static int dimen_744dp = 2131166566;

        public static int dimen_745dp = 2131166567;

        public static int dimen_746dp = 2131166568;

        public static int dimen_747dp = 2131166569;

        public static int dimen_748dp = 2131166570;

        public static int dimen_749dp = 2131166571;

        public static int dimen_74dp = 2131166572;

        public static int dimen_750dp = 2131166573;

        public static int dimen_751dp = 2131166574;

        public static int dimen_752dp = 2131166575;

        public static int dimen_753dp = 2131166576;

        public static int dimen_754dp = 2131166577;

        public static int dimen_755dp = 2131166578;

        public static int dimen_756dp = 2131166579;

        public static int dimen_757dp = 2131166580;

        public static int dimen_758dp = 2131166581;

        public static int dimen_759dp = 2131166582;

        public static int dimen_75dp = 2131166583;

        public static int dimen_760dp = 2131166584;

        public static int dimen_761dp = 2131166585;

        public static int dimen_762dp = 2131166586;

        public static int dimen_763dp = 2131166587;

        public static int dimen_764dp = 2131166588;

        public static int dimen_765dp = 2131166589;

        public static int dimen_766dp = 2131166590;

        public static int dimen_767dp = 2131166591;

        public static int dimen_768dp = 2131166592;

        public static int dimen_769dp = 2131166593;

        public static int dimen_76dp = 2131166594;

        public static int dimen_770dp = 2131166595;

        public static int dimen_771dp = 2131166596;

        public static int dimen_772dp = 2131166597;

        public static int dimen_773dp = 2131166598;

        public static int dimen_774dp = 2131166599;

        public static int dimen_775dp = 2131166600;

        public static int dimen_776dp = 2131166601;

        public static int dimen_777dp = 2131166602;

        public static int dimen_778dp = 2131166603;

        public static int dimen_779dp = 2131166604;

        public static int dimen_77dp = 2131166605;

        public static int dimen_780dp = 2131166606;

        public static int dimen_781dp = 2131166607;

        public static int dimen_782dp = 2131166608;

        public static int dimen_783dp = 2131166609;

        public static int dimen_784dp = 2131166610;

        public static int dimen_785dp = 2131166611;

        public static int dimen_786dp = 2131166612;

        public static int dimen_787dp = 2131166613;

        public static int dimen_788dp = 2131166614;

        public static int dimen_789dp = 2131166615;

        public static int dimen_78dp = 2131166616;

        public static int dimen_790dp = 2131166617;

        public static int dimen_791dp = 2131166618;

        public static int dimen_792dp = 2131166619;

        public static int dimen_793dp = 2131166620;

        public static int dimen_794dp = 2131166621;

        public static int dimen_795dp = 2131166622;

        public static int dimen_796dp = 2131166623;

        public static int dimen_797dp = 2131166624;

        public static int dimen_798dp = 2131166625;

        public static int dimen_799dp = 2131166626;

        public static int dimen_79dp = 2131166627;

        public static int dimen_7dp = 2131166628;

        public static int dimen_800dp = 2131166629;

        public static int dimen_801dp = 2131166630;

        public static int dimen_802dp = 2131166631;

        public static int dimen_803dp = 2131166632;

        public static int dimen_804dp = 2131166633;

        public static int dimen_805dp = 2131166634;

        public static int dimen_806dp = 2131166635;

        public static int dimen_807dp = 2131166636;

        public static int dimen_808dp = 2131166637;

        public static int dimen_809dp = 2131166638;

        public static int dimen_80dp = 2131166639;

        public static int dimen_810dp = 2131166640;

        public static int dimen_811dp = 2131166641;

        public static int dimen_812dp = 2131166642;

        public static int dimen_813dp = 2131166643;

        public static int dimen_814dp = 2131166644;

        public static int dimen_815dp = 2131166645;

        public static int dimen_816dp = 2131166646;

        public static int dimen_817dp = 2131166647;

        public static int dimen_818dp = 2131166648;

        public static int dimen_819dp = 2131166649;

        public static int dimen_81dp = 2131166650;

        public static int dimen_820dp = 2131166651;

        public static int dimen_821dp = 2131166652;

        public static int dimen_822dp = 2131166653;

        public static int dimen_823dp = 2131166654;

        public static int dimen_824dp = 2131166655;

        public static int dimen_825dp = 2131166656;

        public static int dimen_826dp = 2131166657;

        public static int dimen_827dp = 2131166658;

        public static int dimen_828dp = 2131166659;

        public static int dimen_829dp = 2131166660;

        public static int dimen_82dp = 2131166661;

        public static int dimen_830dp = 2131166662;

        public static int dimen_831dp = 2131166663;

        public static int dimen_832dp = 2131166664;

        public static int dimen_833dp = 2131166665;

        public static int dimen_834dp = 2131166666;

        public static int dimen_835dp = 2131166667;

        public static int dimen_836dp = 2131166668;

        public static int dimen_837dp = 2131166669;

        public static int dimen_838dp = 2131166670;

        public static int dimen_839dp = 2131166671;

        public static int dimen_83dp = 2131166672;

        public static int dimen_840dp = 2131166673;

        public static int dimen_841dp = 2131166674;

        public static int dimen_842dp = 2131166675;

        public static int dimen_843dp = 2131166676;

        public static int dimen_844dp = 2131166677;

        public static int dimen_845dp = 2131166678;

        public static int dimen_846dp = 2131166679;

        public static int dimen_847dp = 2131166680;

        public static int dimen_848dp = 2131166681;

        public static int dimen_849dp = 2131166682;

        public static int dimen_84dp = 2131166683;

        public static int dimen_850dp = 2131166684;

        public static int dimen_851dp = 2131166685;

        public static int dimen_852dp = 2131166686;

        public static int dimen_853dp = 2131166687;

        public static int dimen_854dp = 2131166688;

        public static int dimen_855dp = 2131166689;

        public static int dimen_856dp = 2131166690;

        public static int dimen_857dp = 2131166691;

        public static int dimen_858dp = 2131166692;

        public static int dimen_859dp = 2131166693;

        public static int dimen_85dp = 2131166694;

        public static int dimen_860dp = 2131166695;

        public static int dimen_861dp = 2131166696;

        public static int dimen_862dp = 2131166697;

        public static int dimen_863dp = 2131166698;

        public static int dimen_864dp = 2131166699;

        public static int dimen_865dp = 2131166700;

        public static int dimen_866dp = 2131166701;

        public static int dimen_867dp = 2131166702;

        public static int dimen_868dp = 2131166703;

        public static int dimen_869dp = 2131166704;

        public static int dimen_86dp = 2131166705;

        public static int dimen_870dp = 2131166706;

        public static int dimen_871dp = 2131166707;

        public static int dimen_872dp = 2131166708;

        public static int dimen_873dp = 2131166709;

        public static int dimen_874dp = 2131166710;

        public static int dimen_875dp = 2131166711;

        public static int dimen_876dp = 2131166712;

        public static int dimen_877dp = 2131166713;

        public static int dimen_878dp = 2131166714;

        public static int dimen_879dp = 2131166715;

        public static int dimen_87dp = 2131166716;

        public static int dimen_880dp = 2131166717;

        public static int dimen_881dp = 2131166718;

        public static int dimen_882dp = 2131166719;

        public static int dimen_883dp = 2131166720;

        public static int dimen_884dp = 2131166721;

        public static int dimen_885dp = 2131166722;

        public static int dimen_886dp = 2131166723;

        public static int dimen_887dp = 2131166724;

        public static int dimen_888dp = 2131166725;

        public static int dimen_889dp = 2131166726;

        public static int dimen_88dp = 2131166727;

        public static int dimen_890dp = 2131166728;

        public static int dimen_891dp = 2131166729;

        public static int dimen_892dp = 2131166730;

        public static int dimen_893dp = 2131166731;

        public static int dimen_894dp = 2131166732;

        public static int dimen_895dp = 2131166733;

        public static int dimen_896dp = 2131166734;

        public static int dimen_897dp = 2131166735;

        public static int dimen_898dp = 2131166736;

        public static int dimen_899dp = 2131166737;

        public static int dimen_89dp = 2131166738;

        public static int dimen_8dp = 2131166739;

        public static int dimen_900dp = 2131166740;

        public static int dimen_901dp = 2131166741;

        public static int dimen_902dp = 2131166742;

        public static int dimen_903dp = 2131166743;

        public static int dimen_904dp = 2131166744;

        public static int dimen_905dp = 2131166745;

        public static int dimen_906dp = 2131166746;

        public static int dimen_907dp = 2131166747;

        public static int dimen_908dp = 2131166748;

        public static int dimen_909dp = 2131166749;

        public static int dimen_90dp = 2131166750;

        public static int dimen_910dp = 2131166751;

        public static int dimen_911dp = 2131166752;

        public static int dimen_912dp = 2131166753;

        public static int dimen_913dp = 2131166754;

        public static int dimen_914dp = 2131166755;

        public static int dimen_915dp = 2131166756;

        public static int dimen_916dp = 2131166757;

        public static int dimen_917dp = 2131166758;

        public static int dimen_918dp = 2131166759;

        public static int dimen_919dp = 2131166760;

        public static int dimen_91dp = 2131166761;

        public static int dimen_920dp = 2131166762;

        public static int dimen_921dp = 2131166763;

        public static int dimen_922dp = 2131166764;

        public static int dimen_923dp = 2131166765;

        public static int dimen_924dp = 2131166766;

        public static int dimen_925dp = 2131166767;

        public static int dimen_926dp = 2131166768;

        public static int dimen_927dp = 2131166769;

        public static int dimen_928dp = 2131166770;

        public static int dimen_929dp = 2131166771;

        public static int dimen_92dp = 2131166772;

        public static int dimen_930dp = 2131166773;

        public static int dimen_931dp = 2131166774;

        public static int dimen_932dp = 2131166775;

        public static int dimen_933dp = 2131166776;

        public static int dimen_934dp = 2131166777;

        public static int dimen_935dp = 2131166778;

        public static int dimen_936dp = 2131166779;

        public static int dimen_937dp = 2131166780;

        public static int dimen_938dp = 2131166781;

        public static int dimen_939dp = 2131166782;

        public static int dimen_93dp = 2131166783;

        public static int dimen_940dp = 2131166784;

        public static int dimen_941dp = 2131166785;

        public static int dimen_942dp = 2131166786;

        public static int dimen_943dp = 2131166787;

        public static int dimen_944dp = 2131166788;

        public static int dimen_945dp = 2131166789;

        public static int dimen_946dp = 2131166790;

        public static int dimen_947dp = 2131166791;

        public static int dimen_948dp = 2131166792;

        public static int dimen_949dp = 2131166793;

        public static int dimen_94dp = 2131166794;

        public static int dimen_950dp = 2131166795;

        public static int dimen_951dp = 2131166796;

        public static int dimen_952dp = 2131166797;

        public static int dimen_953dp = 2131166798;

        public static int dimen_954dp = 2131166799;

        public static int dimen_955dp = 2131166800;

        public static int dimen_956dp = 2131166801;

        public static int dimen_957dp = 2131166802;

        public static int dimen_958dp = 2131166803;

        public static int dimen_959dp = 2131166804;

        public static int dimen_95dp = 2131166805;

        public static int dimen_960dp = 2131166806;

        public static int dimen_961dp = 2131166807;

        public static int dimen_962dp = 2131166808;

        public static int dimen_963dp = 2131166809;

        public static int dimen_964dp = 2131166810;

        public static int dimen_965dp = 2131166811;

        public static int dimen_966dp = 2131166812;

        public static int dimen_967dp = 2131166813;

        public static int dimen_968dp = 2131166814;

        public static int dimen_969dp = 2131166815;

        public static int dimen_96dp = 2131166816;

        public static int dimen_970dp = 2131166817;

        public static int dimen_971dp = 2131166818;

        public static int dimen_972dp = 2131166819;

        public static int dimen_973dp = 2131166820;

        public static int dimen_974dp = 2131166821;

        public static int dimen_975dp = 2131166822;

        public static int dimen_976dp = 2131166823;

        public static int dimen_977dp = 2131166824;

        public static int dimen_978dp = 2131166825;

        public static int dimen_979dp = 2131166826;

        public static int dimen_97dp = 2131166827;

        public static int dimen_980dp = 2131166828;

        public static int dimen_981dp = 2131166829;

        public static int dimen_982dp = 2131166830;

        public static int dimen_983dp = 2131166831;

        public static int dimen_984dp = 2131166832;

        public static int dimen_985dp = 2131166833;

        public static int dimen_986dp = 2131166834;

        public static int dimen_987dp = 2131166835;

        public static int dimen_988dp = 2131166836;

        public static int dimen_989dp = 2131166837;

        public static int dimen_98dp = 2131166838;

        public static int dimen_990dp = 2131166839;

        public static int dimen_991dp = 2131166840;

        public static int dimen_992dp = 2131166841;

        public static int dimen_993dp = 2131166842;

        public static int dimen_994dp = 2131166843;

        public static int dimen_995dp = 2131166844;

        public static int dimen_996dp = 2131166845;

        public static int dimen_997dp = 2131166846;

        public static int dimen_998dp = 2131166847;

        public static int dimen_999dp = 2131166848;

        public static int dimen_99dp = 2131166849;

        public static int dimen_9dp = 2131166850;

        public static int et_height = 2131166923;

        public static int et_height_s = 2131166924;

        public static int et_margin_top = 2131166925;

        public static int dot_region_radius = 2131166878;

        public static int dmcolor_commom_wh = 2131166877;

        public static int dmcolor_commom_tran = 2131166876;

        public static int et_marginleft = 2131166926;

        public static int et_marginright = 2131166927;

        public static int et_maxlenght = 2131166928;

        public static int et_padding = 2131166929;

        public static int fab_actions_spacing = 2131166930;
    }
}
