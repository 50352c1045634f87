(ns config.migrate-config)

; The test configuration: the version lives in an atom, and ran records each migration step, each
; version recorded and the init hook's argument, in order.
(def version (atom 0))
(def ran (atom []))

(defn migrate-config []
  {:current-version (fn [] @version)
   :update-version (fn [new-version] (swap! ran conj (str "version " new-version)) (reset! version new-version))
   :migrations '[migrations.002-add-email migrations.001-create-users migrations.003-add-index]
   :init (fn [other-args] (swap! ran conj (str "init " (pr-str (seq other-args)))) :initialised)})
