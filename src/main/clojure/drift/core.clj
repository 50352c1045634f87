(ns drift.core
  "The migration logic behind drift.Drift. The caller's configuration is the function
  config.migrate-config/migrate-config, which returns a map:
    :current-version  (fn []) the database's version (required)
    :update-version   (fn [version]) records a new version (required)
    :migrations       the migration namespaces, each with no-argument fns up and down
    :init             (fn [other-args]), run before a migration (optional)
  A migration's number is the digits that begin the last segment of its name."
  (:require [clojure.tools.logging :as log])
  (:import [drift.listener_protocol ListenerProtocol]))

(def config-namespace 'config.migrate-config)

(defn config []
  (let [migrate-config (try
                         (require config-namespace)
                         (ns-resolve config-namespace 'migrate-config)
                         (catch java.io.FileNotFoundException e
                           (throw (IllegalStateException.
                                    (str "No configuration: " config-namespace " is not on the classpath") e))))]
    (when-not migrate-config
      (throw (IllegalStateException. (str "No configuration: " config-namespace " has no migrate-config"))))
    (let [config (migrate-config)]
      (doseq [part [:current-version :update-version]]
        (when-not (get config part)
          (throw (IllegalStateException. (str "The configuration " config-namespace " lacks " part)))))
      config)))

(defn- run-init [config other-args]
  (when-let [init (:init config)]
    (init other-args)))

(defn- version-of [config]
  (long ((:current-version config))))

(defn- migration-number [migration]
  (Long/parseLong (re-find #"^\d+" (last (.split (name migration) "\\.")))))

(defn- highest [config]
  (reduce max 0 (map migration-number (:migrations config))))

(defn- plan
  "The steps that moving to version would take, in run order: each a migration and the version
  recorded after it; and whether they go up."
  [config version]
  (let [sorted (sort-by migration-number (:migrations config))
        numbers (map migration-number sorted)
        newest (highest config)
        current (version-of config)
        target (if (or (nil? version) (> version newest)) newest version)]
    (if (>= target current)
      {:up true :steps (for [[migration number] (map vector sorted numbers)
                             :when (< current number (inc target))]
                         [migration number])}
      {:up false :steps (reverse (for [[migration number lower] (map vector sorted numbers (cons 0 numbers))
                                       :when (< target number (inc current))]
                                   [migration lower]))})))

(defn init [other-args]
  (run-init (config) other-args))

(defn current-version []
  (version-of (config)))

(defn max-migration-number []
  (highest (config)))

(defn migration-count [version other-args]
  (let [config (config)]
    (run-init config other-args)
    (int (count (:steps (plan config version))))))

(def listeners (atom #{}))

(defn add-listener [listener]
  (swap! listeners conj listener))

(defn remove-listener [listener]
  (swap! listeners disj listener))

(defn migrate [version other-args]
  (let [config (config)
        _ (run-init config other-args)
        {:keys [up steps]} (plan config version)]
    (doseq [^ListenerProtocol listener @listeners]
      (.start listener (vec (map (comp name first) steps)) up))
    (doseq [[migration version-after] steps]
      (log/info (if up "Migrating up:" "Migrating down:") (name migration))
      (doseq [^ListenerProtocol listener @listeners]
        (.running listener (name migration) up))
      (require migration)
      ((ns-resolve migration (if up 'up 'down)))
      ((:update-version config) version-after))
    (doseq [^ListenerProtocol listener @listeners]
      (.end listener))
    (log/info "Migrated to version" (version-of config))
    nil))
